/*
 * Robolectric tests drive the message list, push handling, click-type routing and the game,
 * prize-record and customer-service screens against the backend Store that TestSupport.backend()
 * sets up. Each test logs a user in with TestSupport.loginAs, builds activities with Robolectric
 * and polls with TestSupport.waitFor until the Store or the views reach the expected state. The
 * three push tests send the same PUSH payload and check how it is shown: as a popup on a resumed
 * MainActivity, as a popup held until MainActivity resumes again, or as a system notification when
 * no screen is up. ROUTES is replayed through IntentUtil.getActionIntent once logged out and once
 * logged in.
 */
package com.ixmerex.mbstore.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.SharedLinks;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.bean.MessageBean;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.game.activity.GameListActivity;
import com.ixmerex.mbstore.ui.game.activity.WheelActivity;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.main.activity.LauncherActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.mine.activity.CustomerActivity;
import com.ixmerex.mbstore.ui.mine.activity.MessageActivity;
import com.ixmerex.mbstore.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.mbstore.ui.mine.adapter.MessageAdapter;
import com.ixmerex.mbstore.util.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Messages, push, routing and the game / prize / customer-service screens. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    /**
     * The transmit payload every push test sends. Its clickType and clickParameter route, as the
     * native:MyProShow row of ROUTES shows, to CommodityActivity with id 102. Its id 402 is the
     * message whose hasRead the tests wait on, and its title is the text looked for in the popup
     * and the notification.
     */
    private static final String PUSH = "{\"clickType\":\"native:MyProShow\",\"clickParameter\":\"102\",\"id\":\"402\","
            + "\"type\":\"1\",\"title\":\"口红砍价开始啦\",\"text\":\"邀请好友帮砍\"}";

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // screens of earlier tests stay in the app's static screen list: start from an empty one
        Field f = MBStoreApp.class.getDeclaredField("sActivityContainer");
        // setAccessible lets the reflective read work whatever access the field is declared with;
        // the list is cleared in place, so the app keeps the same list object.
        f.setAccessible(true);
        ((List<?>) f.get(null)).clear();
    }

    /**
     * Linear search of the user's messages in the Store by id. It answers null when none matches,
     * which is how the delete check proves message 915 is gone; callers that read hasRead directly
     * expect the message to exist.
     */
    private static Store.Msg msg(Store.User u, String id) {
        for (Store.Msg m : Store.get().messages(u)) if (m.id.equals(id)) return m;
        return null;
    }

    /**
     * deliverTransmit must report the payload as taken. Idling the main looper afterwards lets the
     * app finish showing the popup or notification before the caller asserts on it.
     */
    private static void push() {
        assertTrue(PushManager.getInstance().deliverTransmit(RuntimeEnvironment.getApplication(), PUSH.getBytes(StandardCharsets.UTF_8)));
        TestSupport.idle();
    }

    /**
     * The most recent popup the shadowed application recorded, or null when none has been shown,
     * which pushOnAnotherScreenWaitsForMainsNextResume relies on.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** taps the popup: the pushed product opens and the message is marked read */
    private static void tapPopupOpensTargetAndMarksRead(Activity main, Store.User u) {
        // The popup's message view must carry PUSH's title, and clicking it must start
        // CommodityActivity with PUSH's clickParameter as id. The read flag is then polled rather
        // than asserted, since it may land after the click returns.
        PopupWindow popup = popup();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        TextView tv = popup.getContentView().findViewById(R.id.tv_notification_msg);
        assertTrue(tv.getText().toString().contains("口红砍价开始啦"));
        tv.performClick();
        assertEquals("102", TestSupport.started(main, CommodityActivity.class).getStringExtra("id"));
        TestSupport.waitFor("push marked read", () -> msg(u, "402").hasRead == 1);
    }

    /**
     * Scrolling alone does not bind a row: the explicit measure and layout at 1080x1920 make the
     * RecyclerView create and bind holders around position. It returns null when position is still
     * not laid out, so callers that may hit that case check for null. Binding the row at the data
     * size binds the load-more footer, which is what asks for the next page.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void messagesPageEditChooseDeleteMarkReadAndTheUnreadCountFollows() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        // Logged out, the message entry opens LoginActivity instead of the message page.
        main.findViewById(R.id.rl_msg).performClick();
        TestSupport.started(main, LoginActivity.class);

        // Sixteen messages with ids 90 to 915 and rising createTime, so 消息15 (id 915) is the
        // newest and sorts first. Together with the two unread ones the user already had, the
        // badge shows 16 + 2 = 18.
        Store.User u = TestSupport.loginAs("13900001101");
        for (int i = 0; i < 16; i++) {
            Store.Msg m = new Store.Msg();
            m.id = "9" + i;
            m.pushType = "notice";
            m.title = "消息" + i;
            m.connects = "内容" + i;
            m.createTime = 1800000000000L + i;
            Store.get().messages(u).add(m);
        }
        main.findViewById(R.id.rb_me).performClick();
        TestSupport.waitFor("unread count 18", () -> main.tvMsgNum.getVisibility() == View.VISIBLE && main.tvMsgNum.getText().toString().equals("18"));

        main.findViewById(R.id.rl_msg).performClick();
        // Pausing main here lets the later mc.resume() run main's resume handling, which is where
        // the badge is expected to drop to 2.
        mc.pause();
        // The message page is built from the very intent main started, so any extras that intent
        // carries reach the page.
        ActivityController<MessageActivity> ac = Robolectric.buildActivity(MessageActivity.class, TestSupport.started(main, MessageActivity.class)).setup();
        MessageActivity page = ac.get();
        RecyclerView rv = page.findViewById(R.id.rv_content);
        MessageAdapter ad = (MessageAdapter) rv.getAdapter();
        // The first page holds 15 of the 18 messages, newest first.
        TestSupport.waitFor("first page", () -> ad.getData().size() == 15);
        assertEquals("消息15", ad.getData().get(0).getTitle());
        TestSupport.network(page, false);
        row(rv, 15); // the load-more footer binds and asks for page 2, which fails: the footer offers a retry
        // The footer's second child holds its status text; each poll re-lays the list so the
        // rebound footer is the one read.
        TestSupport.waitFor("the retry footer", () -> ((TextView) ((android.view.ViewGroup) row(rv, 15).itemView).getChildAt(1)).getText().toString().equals("加载失败，请点我重试"));
        TestSupport.network(page, true);
        // Back online, tapping the footer retries page 2, and the extra layout rebinds so the new
        // rows appear: 15 + 3 = 18.
        row(rv, 15).itemView.performClick();
        row(rv, 15);
        TestSupport.waitFor("second page", () -> ad.getData().size() == 18);
        // Position 18 is now the footer. Once no page follows, it shows the end text; h may be
        // null until the layout reaches it.
        row(rv, 18);
        TestSupport.waitFor("paging ends", () -> {
            RecyclerView.ViewHolder h = row(rv, 18);
            return h != null && ((TextView) ((android.view.ViewGroup) h.itemView).getChildAt(1)).getText().toString().equals("没有更多数据");
        });

        // edit mode: choose one row, delete it
        page.findViewById(R.id.tv_title_right).performClick();
        // The title-right button switches the page into edit mode, which shows the bottom bar and
        // each row's checkbox.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 0).itemView.findViewById(R.id.cb_chose).getVisibility());
        // In edit mode a row tap marks that row chosen; row 0 is message 915.
        row(rv, 0).itemView.performClick();
        assertTrue(ad.getData().get(0).isChose());
        page.findViewById(R.id.btn_delete).performClick();
        // Deleting removes 915 from the Store (18 - 1 = 17). The list then reloads its first page,
        // now headed by 消息14, and edit mode ends, hiding the bottom bar.
        TestSupport.waitFor("deleted", () -> Store.get().messages(u).size() == 17 && msg(u, "915") == null);
        TestSupport.waitFor("list reloaded", () -> ad.getData().size() == 15 && ad.getData().get(0).getTitle().equals("消息14"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom).getVisibility());

        // choose all, mark read
        page.findViewById(R.id.tv_title_right).performClick();
        // Choose-all picks only the rows loaded now: the 15 messages 914 down to 90.
        page.findViewById(R.id.btn_choose_all).performClick();
        TestSupport.idle(); // the bound clicks are debounced until the looper runs
        for (MessageBean b : ad.getData()) assertTrue(b.isChose());
        page.findViewById(R.id.btn_mark).performClick();
        // Marking read covers the chosen rows, checked at both ends of the page (914 and 90).
        TestSupport.waitFor("marked read", () -> msg(u, "914").hasRead == 1 && msg(u, "90").hasRead == 1);
        assertEquals(0, msg(u, "401").hasRead); // not on the loaded page, not chosen
        TestSupport.waitFor("shown as read", () -> ad.getData().get(0).getHasRead() == 1);

        // Closing the message page and resuming main refreshes the badge: 17 messages left minus
        // the 15 marked read leaves 2 unread.
        ac.pause().stop().destroy();
        mc.resume();
        TestSupport.waitFor("unread count 2", () -> main.tvMsgNum.getText().toString().equals("2"));
    }

    @Test
    public void pushOnMainShowsThePopupWhoseTapOpensTheTargetAndMarksRead() {
        Store.User u = TestSupport.loginAs("13900001102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets main finish its startup work before the push arrives, so the push finds it
        // resumed and shows the popup on it.
        TestSupport.idle();
        push();
        tapPopupOpensTargetAndMarksRead(main, u);
    }

    @Test
    public void pushOnAnotherScreenWaitsForMainsNextResume() {
        Store.User u = TestSupport.loginAs("13900001103");
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        // Main is paused and another screen is resumed on top, so the push must neither pop up nor
        // post a system notification.
        mc.pause();
        ActivityController<CustomerActivity> other = Robolectric.buildActivity(CustomerActivity.class).setup();
        push();
        assertNull(popup());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        other.pause().stop().destroy();
        // Once the other screen is gone and main resumes, the held push is shown as the popup.
        mc.resume();
        TestSupport.idle();
        tapPopupOpensTargetAndMarksRead(mc.get(), u);
    }

    @Test
    public void pushInTheBackgroundNotifiesAndItsTapOpensTheTargetOverMainAndMarksRead() {
        Store.User u = TestSupport.loginAs("13900001104");
        // No screen is built in this test and setUp emptied the screen list, so the push is posted
        // as exactly one system notification.
        push();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        Notification n = all.get(0);
        assertNotNull("channel on Android 8+", nm.getNotificationChannel(n.getChannelId()));
        assertEquals("口红砍价开始啦", n.extras.getString(Notification.EXTRA_TITLE));
        // The tap intent is the one saved in the notification's content PendingIntent; it targets
        // LauncherActivity, not the product screen.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());

        // Started with that intent, LauncherActivity finishes itself after starting both the
        // product screen and MainActivity.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, tap).setup().get();
        assertTrue(launcher.isFinishing());
        assertEquals("102", TestSupport.started(launcher, CommodityActivity.class).getStringExtra("id"));
        TestSupport.started(launcher, MainActivity.class); // under the target
        TestSupport.waitFor("push marked read", () -> msg(u, "402").hasRead == 1);
    }

    /** {type, param, clickUrl, target (null: opens nothing, "share": the share board), extra key, value, "L" = login-gated} */
    private static final String[][] ROUTES = {
            {"native:messageList", "", "", "ui.mine.activity.MessageActivity", null, null, "L"},
            {"native:xiangrikuilist", "2", "", "ui.main.activity.MainActivity", "subIndex", "2", ""},
            {"native:wodeguazhi", "", "", "ui.mine.activity.MyMelonActivity", null, null, "L"},
            {"native:wdbankanjia", "", "", "ui.commodity.activity.HelpBarginListActivity", null, null, "L"},
            {"native:weborder", "55", "", "ui.commodity.activity.OrderActivity", "did", "55", "L"},
            {"native:GamesList", "", "", "ui.game.activity.GameListActivity", null, null, ""},
            {"native:register", "", "", "ui.login.activity.NewRegisterActivity", null, null, ""},
            {"native:login", "", "", "ui.login.activity.LoginActivity", null, null, ""},
            {"native:Searchlist", "面膜", "", "ui.search.activity.SearchActivity", "content", "面膜", ""},
            {"native:MyProShow", "102", "", "ui.commodity.activity.CommodityActivity", "id", "102", ""},
            {"native:taobaoClass", "", "", "ui.main.activity.MainActivity", "index", "1", ""},
            {"native:taoShow", "", "", "ui.main.activity.MainActivity", "index", "1", ""},
            {"native:wode", "", "", "ui.main.activity.MainActivity", "index", "4", ""},
            {"native:faxian", "", "", "ui.main.activity.MainActivity", "index", "2", ""},
            {"native:xiangrikui", "", "", "ui.main.activity.MainActivity", "index", "3", ""},
            {"native:duiHaoLi", "", "", "ui.main.activity.MainActivity", "index", "3", ""},
            {"native:kf", "", "", "ui.mine.activity.CustomerActivity", null, null, ""},
            {"web", "http://127.0.0.1/m/a", "", "ui.common.activity.H5Activity", "h5_url", "http://127.0.0.1/m/a", ""},
            {"web", "http://127.0.0.1/m/a", "x?ac=web", "", null, null, ""},
            {"tbweb", "http://127.0.0.1/m/t", "", "ui.common.activity.AliH5Activity", "url", "http://127.0.0.1/m/t", ""},
            {"native:youhuiquan", "", "", "ui.commodity.activity.CouponActivity", null, null, "L"},
            {"native:jifen", "", "", "ui.main.activity.JifunActivity", null, null, "L"},
            {"native:qiandao", "", "", "ui.main.activity.MagicActivity", "clickUrl", "native:MyJiFunProList", "L"},
            {"native:orderList", "", "", "ui.mine.activity.MyOrderActivity", null, null, "L"},
            {"native:orderView", "7", "", "ui.mine.activity.OrderDetailActivity", "id", "7", "L"},
            {"native:GamesDaZhanPan", "", "", "ui.game.activity.WheelActivity", null, null, ""},
            {"native:WoYaoQianDao", "", "", "ui.main.activity.MagicActivity", "clickUrl", "native:MyJiFunProList", "L"},
            {"native:BuyCouponList", "", "", "ui.commodity.activity.CouponListActivity", null, null, ""},
            {"native:CouponRanking", "", "", "ui.rank.activity.RankActivity", null, null, ""},
            {"native:MyProList", "9", "", "ui.commodity.activity.NativeCommodityListActivity", "pid", "9", ""},
            {"native:MyJiFunProList", "", "", "ui.main.activity.JifunActivity", null, null, ""},
            {"native:Invitation", "", "http://127.0.0.1/m/i", "ui.main.activity.MagicActivity", "clickUrl", "native:Invitation", "L"},
            {"native:SearchRightNow", "", "", "ui.search.activity.SearchActivity", null, null, ""},
            {"native:Searchoupons", "", "", "ui.search.activity.SearchActivity", null, null, ""},
            {"native:Myinvitation", "", "", "ui.mine.activity.MyInviteActivity", null, null, ""},
            {"native", "", "native:TOP20", "ui.main.activity.MagicActivity", "clickUrl", "native:TOP20", ""},
            {"native:TbkCouponLst", "", "", "ui.main.activity.MagicActivity", "clickUrl", "native:TbkCouponLst", ""},
            {"native:SpecialPrice", "", "", "ui.main.activity.MagicActivity", "clickUrl", "native:SpecialPrice", ""},
            {"native:ShareImg", "http://127.0.0.1/i.png", "", "share", null, null, ""},
            {"native:ShareWeb", "a|b|c|http://127.0.0.1/m/s", "", "share", null, null, ""},
            {"native:ShareGame", "t|http://127.0.0.1/m/g|i", "", "share", null, null, ""},
            {"native:ShareNews", "http://127.0.0.1/m/n|t|i", "", "share", null, null, ""},
            {"native:nothing", "", "", null, null, null, ""},
    };

    /**
     * Each ROUTES row is checked twice: pass 0 logged out, pass 1 after logging in. For example,
     * native:weborder with param 55 gives LoginActivity in pass 0, and in pass 1 it gives
     * OrderActivity with param 55 and did 55.
     */
    @Test
    public void everyClickTypeOpensItsScreenWithItsExtrasAndGatedOnesAskForLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) TestSupport.loginAs("13900001105");
            for (String[] r : ROUTES) {
                IntentBean bean = new IntentBean.Builder(r[0]).setParam(r[1]).setClickUrl(r[2]).build();
                // The newest dialog is noted before the call so that a share row can prove, by
                // identity, that a new dialog appeared rather than an older one still showing.
                android.app.Dialog before = ShadowAlertDialog.getLatestAlertDialog();
                Intent intent = IntentUtil.getActionIntent(main, bean);
                // Share rows and rows with no target are handled before the login check, so they
                // give the same result in both passes.
                if ("share".equals(r[3])) {
                    assertNull(r[0], intent);
                    assertTrue(r[0], ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
                    if (r[0].equals("native:ShareNews")) assertEquals("http://127.0.0.1/m/n", SharedLinks.last); // its url part is the link
                    continue;
                }
                if (r[3] == null) {
                    assertNull(r[0], intent);
                    continue;
                }
                assertNotNull(r[0], intent);
                // Only in pass 0 do login-gated rows stop at LoginActivity; in pass 1 they fall
                // through to the full check.
                if (pass == 0 && r[6].equals("L")) {
                    assertEquals(r[0], LoginActivity.class.getName(), intent.getComponent().getClassName());
                    continue;
                }
                // An empty target marks the web row that has a clickUrl. It yields an ACTION_VIEW
                // intent whose data is the param URL, while the same type without a clickUrl opens
                // H5Activity.
                if (r[3].isEmpty()) {
                    assertEquals(Intent.ACTION_VIEW, intent.getAction());
                    assertEquals(r[1], intent.getDataString());
                    continue;
                }
                assertEquals(r[0], "com.ixmerex.mbstore." + r[3], intent.getComponent().getClassName());
                // resolveActivity proves the target is declared in the manifest, not just named in
                // the intent.
                assertNotNull(r[0] + " in the manifest", main.getPackageManager().resolveActivity(intent, 0));
                assertEquals(r[0], r[1], intent.getStringExtra("param"));
                // String.valueOf lets extras of any type be compared with the table's text, so an
                // extra stored as a number still matches.
                if (r[4] != null) assertEquals(r[0], r[5], String.valueOf(intent.getExtras().get(r[4])));
            }
        }
    }

    @Test
    public void gamesLeadToTheWheelWhosePrizesShowInThePrizeRecordAndCustomerServiceHasItsScreen() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        TestSupport.loginAs("13900001106");
        // The game list is opened from the intent that the native:GamesList route builds, so
        // routing and the screen are checked together.
        Activity games = Robolectric.buildActivity(GameListActivity.class,
                IntentUtil.getActionIntent(main, new IntentBean.Builder("native:GamesList").build())).setup().get();
        assertEquals("小游戏", ((TextView) games.findViewById(R.id.tv_title)).getText().toString());
        games.findViewById(R.id.tv_wheel).performClick();
        WheelActivity wheel = TestSupport.open(games, WheelActivity.class);
        RecyclerView rv = wheel.findViewById(R.id.rv_prize);
        TestSupport.waitFor("prizes", () -> rv.getAdapter().getItemCount() == 4);
        assertEquals("10积分", ((TextView) row(rv, 0).itemView.findViewById(R.id.tv_name)).getText().toString());

        TextView result = wheel.findViewById(R.id.tv_result);
        // Each spin clears the result first, so the wait sees that spin's own result. Three spins
        // succeed, and the fourth is refused with the no-spins toast.
        for (int i = 0; i < 3; i++) {
            result.setText("");
            wheel.findViewById(R.id.btn_spin).performClick();
            TestSupport.waitFor("spin " + i, () -> result.getText().length() > 0);
        }
        // The third spin's prize is kept so it can be compared with the first prize record.
        String won = result.getText().toString();
        wheel.findViewById(R.id.btn_spin).performClick();
        TestSupport.waitFor("no spins left", () -> "今日抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast()));

        main.findViewById(R.id.rb_me).performClick();
        TestSupport.idle();
        // After the me tab is shown and idled, the win-record entry opens PrizeRecordActivity. It
        // must list the three prizes, with the last one won in row 0 and a non-empty time.
        main.findViewById(R.id.mine_win_record).performClick();
        PrizeRecordActivity record = TestSupport.open(main, PrizeRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rv_content);
        TestSupport.waitFor("three prizes", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(won, ((TextView) row(list, 0).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(((TextView) row(list, 0).itemView.findViewById(R.id.tv_time)).getText().toString().isEmpty());

        // The customer-service screen is reached from main's rl_title_back view and must carry its
        // own title.
        main.findViewById(R.id.rl_title_back).performClick();
        CustomerActivity kf = TestSupport.open(main, CustomerActivity.class);
        assertEquals("客服", ((TextView) kf.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void loggedOutASpinAsksForLoginAndWinsNothing() {
        // Built with no login, the wheel still loads its four prizes, but a spin only shows the
        // login toast and leaves the result empty.
        WheelActivity wheel = Robolectric.buildActivity(WheelActivity.class).setup().get();
        RecyclerView rv = wheel.findViewById(R.id.rv_prize);
        TestSupport.waitFor("prizes", () -> rv.getAdapter().getItemCount() == 4);
        wheel.findViewById(R.id.btn_spin).performClick();
        TestSupport.waitFor("login asked", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) wheel.findViewById(R.id.tv_result)).getText().toString());
    }
}
