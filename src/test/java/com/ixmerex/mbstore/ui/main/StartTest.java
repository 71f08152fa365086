/*
 * Robolectric tests of the app's launch path: the splash timer hands over to the guide pager on a
 * first run and to MainActivity afterwards, a back press on the splash cancels that hand-over, a
 * welcome page served by the backend appears on the next start and opens its target when tapped,
 * and MainActivity's bottom buttons switch tabs. Before each test, setUp calls
 * TestSupport.backend(), checks that the application is MBStoreApp and grants the phone-state and
 * storage permissions, all before any activity is built. Each test builds its activities itself.
 * Hand-overs are checked through the intents each activity started, which TestSupport helpers
 * read.
 */
package com.ixmerex.mbstore.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.game.activity.GameListActivity;
import com.ixmerex.mbstore.ui.main.activity.GuildActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.main.activity.SplashActivity;
import com.ixmerex.mbstore.ui.main.fragment.ChoicenessFragment;
import com.ixmerex.mbstore.ui.main.fragment.ClassifyFragment;
import com.ixmerex.mbstore.ui.main.fragment.JifunFragment;
import com.ixmerex.mbstore.ui.main.fragment.SearchMainFragment;
import com.ixmerex.mbstore.ui.mine.fragment.MineFragment;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/** The start: splash, the guide on a first run, then main; a second start goes straight to main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest and runs its onCreate, so
        // this check fails if that class is not the app's own.
        assertTrue(app instanceof MBStoreApp);
        // The shadow application reports these runtime permissions as granted to later permission
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void firstRunShowsTheGuideThenMainAndASecondStartGoesToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash calling finish() shows that its timer fired and the hand-over happened, so
        // the started intent can be checked next.
        TestSupport.waitFor("the splash timer", splash::isFinishing);
        // On this first run the splash must have started the guide; the returned activity is the
        // one driven below.
        GuildActivity guide = TestSupport.open(splash, GuildActivity.class);

        ViewPager pager = guide.findViewById(R.id.guild_pager);
        View enter = guide.findViewById(R.id.guild_enter);
        int last = pager.getAdapter().getCount() - 1;
        // At least two pages are needed, otherwise the enter button's change from hidden to
        // visible could not be observed.
        assertTrue(last > 0);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(last);
        // Idling the main looper lets the pager's page-change callbacks run before the button's
        // visibility is read again.
        TestSupport.idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        TestSupport.open(guide, MainActivity.class);

        // The second start runs in the same application, with whatever the first run stored, and
        // must skip the guide.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor("the second splash", second::isFinishing);
        // Unlike open, only the started intent is checked here; MainActivity is not driven
        // further.
        TestSupport.started(second, MainActivity.class);
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        TestScheduler clock = new TestScheduler(); // the splash's 1.5 s wait runs on this clock
        // Without this hook the delay would run on a real computation thread and could fire at any
        // moment; with it, the delay fires only when advanceTimeBy moves the clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            splash.get().onBackPressed();
            // The activity is torn down fully before time moves, so any pending hand-over that
            // still fires would show up as a started intent.
            splash.pause().stop().destroy();
            // Two seconds is past the splash wait, so an uncancelled hand-over would have run by
            // now.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            TestSupport.idle();
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        } finally {
            // Resetting in finally restores the normal schedulers for the other tests even when an
            // assertion above fails.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void theNextStartShowsTheServersWelcomePageWhoseTapOpensItsTarget() throws Exception {
        // commit writes synchronously, so the value is in place before the splash reads it; with
        // guild_version 1 stored, the first splash is expected to open MainActivity directly,
        // without the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putInt("guild_version", 1).commit();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor("the splash timer", first::isFinishing);
        TestSupport.open(first, MainActivity.class);
        // MainActivity fetches the welcome page and stores it under key_welcome_page; only the
        // next splash shows it, so the test waits for that value.
        TestSupport.waitFor("the welcome page stored", () -> !PreferenceUtil.getString("key_welcome_page").isEmpty());

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View image = second.findViewById(R.id.iv_welcome_page);
        Object request = image.getTag(); // Glide's request for the image
        // The URL Glide loads is kept in the request's private model field, and reflection reads
        // it because the view itself does not expose it.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://127.0.0.1/img/start.png", model.get(request));
        image.performClick();
        // getNextStartedActivity hands out intents in the order they were started, so the
        // commodity page must come before the MainActivity checked below.
        Intent top = shadowOf(second).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("102", top.getStringExtra("id"));
        TestSupport.started(second, MainActivity.class);
    }

    @Test
    public void eachBottomButtonShowsItsTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.idle();
        // MainActivity opens on SearchMainFragment, and visibleTab also asserts that no other tab
        // is shown with it.
        assertTrue(visibleTab(main) instanceof SearchMainFragment);
        int[] buttons = {R.id.rb_news, R.id.rb_search_coupon, R.id.rb_discount, R.id.rb_me, R.id.rb_choice};
        Class<?>[] tabs = {ChoicenessFragment.class, ClassifyFragment.class, JifunFragment.class, MineFragment.class, SearchMainFragment.class};
        // The three arrays are indexed together; a null title skips the title check for that tab.
        // rb_choice comes last and returns to the starting tab.
        String[] titles = {"淘宝天猫精选", null, "兑好礼", "我的", "淘宝天猫精选"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            TestSupport.idle();
            assertTrue("tab " + i, tabs[i].isInstance(visibleTab(main)));
            TextView title = main.findViewById(R.id.tv_title_content);
            if (titles[i] != null) {
                assertEquals(titles[i], title.getText().toString());
            }
        }
        View game = main.findViewById(R.id.iv_game);
        // Clicking earlier would test nothing, because the tag stored under R.id.iv_game is
        // expected to appear only once the game image and its target have loaded.
        TestSupport.waitFor("the game image and its target", () -> game.getTag(R.id.iv_game) != null);
        game.performClick();
        TestSupport.started(main, GameListActivity.class);
        controller.recreate(); // as after a rotation: the restored tabs come back, none twice
        TestSupport.idle();
        // Since visibleTab fails when two fragments are shown, this also checks that restored and
        // newly added tabs do not both appear.
        assertTrue(visibleTab(controller.get()) instanceof SearchMainFragment);
    }

    private static Fragment visibleTab(MainActivity main) {
        Fragment shown = null;
        // A fragment counts as shown when it has a view and is not hidden. Null comes back when
        // none qualifies, and the assertion fails on a second match.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && !f.isHidden()) {
                assertEquals("one tab at a time", null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
