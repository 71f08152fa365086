/*
 * Drives the points screens through Robolectric, calling TestSupport.backend() before each test
 * and reaching every screen from a MainActivity whose tab is picked by clicking its radio button.
 * From there the tests click into the sign, goods, record, melon and invite screens. Server
 * effects are checked on the Store.User that TestSupport.loginAs returns, and screen effects by
 * waiting until adapters, header views or toasts show the expected values. Lists are measured and
 * laid out by hand, and binding the footer row is what asks for the next page, so paging results
 * depend on when row() is called.
 */
package com.ixmerex.mbstore.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.SharedLinks;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.bean.JifunListBean;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.main.activity.JifunActivity;
import com.ixmerex.mbstore.ui.main.fragment.JifunFragment;
import com.ixmerex.mbstore.ui.main.activity.MagicActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.main.fragment.SignFragment;
import com.ixmerex.mbstore.ui.mine.activity.JifunRecordActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyInviteActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyMelonActivity;
import com.ixmerex.mbstore.util.IntentUtil;
import com.ixmerex.mbstore.util.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Points: tab 3 and the sign screen, points goods, records, melons, invites and sharing. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts from the data TestSupport.backend() sets up.
        TestSupport.backend();
    }

    private static MainActivity mainOnTab(int button) {
        // setup() takes the activity through create, start and resume, and the idle lets its first
        // loads finish before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // The tab is chosen through a click on its radio button, so the same listener as a real
        // tap does the switch.
        main.findViewById(button).performClick();
        // Idles again so the newly shown fragment can run its own requests before the caller
        // inspects it.
        TestSupport.idle();
        return main;
    }

    /** Lays the list out tall enough to bind every row (and the load-more footer, which asks for the next page). */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // At 20000 pixels tall every row of these short lists fits, including the load-more
        // footer; binding the footer is what fires the next-page request.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Without a layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.layout(0, 0, 1080, 20000);
        // Lets a page request fired by the footer's binding run before the holder is returned.
        TestSupport.idle();
        // May still return null when the adapter has changes that no layout pass has handled yet;
        // callers that poll inside waitFor rely on this.
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        // Assumes the view with this id is a TextView; any other view type throws
        // ClassCastException.
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Picks a platform on the share board that is showing. */
    private static void shareTo(int platform) {
        // Takes the most recent AlertDialog, so it must be called right after the click that opens
        // the board.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("share board", board);
        assertTrue(board.isShowing());
        // Item indexes are board positions: 0 and 1 are different channels, and the later tests
        // count shares and melons per click.
        shadowOf(board).clickOnItem(platform);
        TestSupport.idle();
    }

    /** A view of the sign screen's list header. */
    private static <T extends View> T header(Activity magic, int id) {
        // The header is adapter position 0; laying it out attaches it to the activity's view tree,
        // which activity-level findViewById then searches.
        row((RecyclerView) magic.findViewById(R.id.recycler_view), 0);
        return magic.findViewById(id);
    }

    private static SignFragment sign(Activity magic) {
        // Finds the fragment placed in the magic_fragment container; this is null when the screen
        // opened without it.
        return (SignFragment) ((MagicActivity) magic).getSupportFragmentManager().findFragmentById(R.id.magic_fragment);
    }

    @Test
    public void tab3ListsThePointsGoodsWithBannerAndOpensTheProduct() throws Exception {
        // rb_discount is tab 3, the points goods tab.
        MainActivity main = mainOnTab(R.id.rb_discount);
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The seeded data has one points product, id 105.
        TestSupport.waitFor("the points goods", () -> !adapter.getData().isEmpty());
        assertEquals(1, adapter.getData().size());
        JifunListBean cup = (JifunListBean) adapter.getData().get(0);
        assertEquals("105", cup.getId());
        View tab = null;
        // The tab's root view is found by scanning the attached fragments; if no JifunFragment
        // were attached, tab stays null and the next line throws.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof JifunFragment) tab = f.getView();
        android.support.v4.view.ViewPager banner = tab.findViewById(R.id.newsflash_pager);
        TestSupport.waitFor("the points banner", () -> banner.getAdapter() != null);
        // a refresh that brings a third banner gives it a dot that a swipe to it selects
        ViewGroup dots = tab.findViewById(R.id.ll_view_pager_selector);
        // The seed holds two banners, one dot each.
        assertEquals(2, dots.getChildCount());
        com.google.gson.JsonArray banners = Store.get().seed.getAsJsonObject("banners").getAsJsonArray("jifun_benner");
        // Copying the first banner into the seed gives the next refresh three banners, so three
        // dots are expected.
        banners.add(banners.get(0).deepCopy());
        TestSupport.pullToRefresh(tab.findViewById(R.id.swipe_refresh_layout));
        TestSupport.waitFor("three dots", () -> dots.getChildCount() == 3);
        banner.setCurrentItem(2);
        TestSupport.idle();
        // Item 2 is the third page, so the third dot must be the selected one.
        assertTrue(dots.getChildAt(2).isSelected());
        // Position 0 is the list header, so the single product sits at position 1.
        RecyclerView.ViewHolder item = row(rv, 1);
        assertEquals("500积分", text(item, R.id.tv_jifun_points));
        // the footer asked for page 2, which is empty: the list ends
        TestSupport.waitFor("the list end", () -> "没有更多数据".equals(((TextView) ((ViewGroup) row(rv, 2).itemView).getChildAt(1)).getText().toString()));
        // Clicking the product row opens CommodityActivity with the product id as the "id" extra.
        item.itemView.performClick();
        assertEquals("105", TestSupport.started(main, CommodityActivity.class).getStringExtra("id"));
    }

    @Test
    public void signInAddsTheDaysPointsOnceAndTheServerRefusesASecond() {
        // Each test logs in with its own phone number, so users, balances and records never
        // overlap between tests.
        Store.User u = TestSupport.loginAs("13900000101");
        MainActivity main = mainOnTab(R.id.rb_me);
        main.findViewById(R.id.mine_sign).performClick();
        // The sign screen is a MagicActivity opened from the Mine tab's sign entry.
        MagicActivity first = TestSupport.open(main, MagicActivity.class);
        // a second sign screen, opened before the first signs in, as the banner opens it
        Intent again = IntentUtil.getActionIntent(main, new IntentBean.Builder("native:qiandao").setClickUrl("").build());
        // Built and set up straight away, so both screens load the unsigned state before either
        // button is pressed.
        MagicActivity second = Robolectric.buildActivity(MagicActivity.class, again).setup().get();
        View button1 = header(first, R.id.jifun_sign);
        View button2 = header(second, R.id.jifun_sign);
        TextView balance1 = header(first, R.id.jifun_mine);
        // The sign button only becomes visible after the sign state has loaded, so both screens
        // are waited on before the buttons are checked.
        TestSupport.waitFor("sign state", () -> button1.getVisibility() == View.VISIBLE && button2.getVisibility() == View.VISIBLE);
        assertTrue(button1.isEnabled());
        assertTrue(button2.isEnabled());
        TestSupport.waitFor("the balance", () -> "我的积分：0".equals(balance1.getText().toString()));

        button1.performClick();
        // A sign-in adds 5 points: the balance goes from 0 to 5.
        TestSupport.waitFor("the new balance", () -> "我的积分：5".equals(balance1.getText().toString()));
        // The first screen turns its button off after a successful sign-in.
        TestSupport.waitFor("button disabled", () -> !button1.isEnabled());
        assertEquals(5, u.jifun);

        // The second screen still shows its button enabled, so this click reaches the server,
        // which answers with the already-signed toast.
        button2.performClick();
        TestSupport.waitFor("the refusal", () -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        // The refused sign-in changes neither the balance nor the record count, which stays at the
        // single sign-in record.
        assertEquals(5, u.jifun);
        assertEquals(1, u.jifunRecords.size());
    }

    @Test
    public void signScreenInvitesThroughAShareAndExchangeOpensThePointsGoods() {
        Store.User u = TestSupport.loginAs("13900000102");
        MainActivity main = mainOnTab(R.id.rb_me);
        main.findViewById(R.id.mine_sign).performClick();
        MagicActivity magic = TestSupport.open(main, MagicActivity.class);
        // The invite header button opens the share board instead of a separate screen.
        header(magic, R.id.jifun_invite).performClick();
        shareTo(0);
        // One reported share credits 10 points to a user who has not yet earned share points
        // today.
        TestSupport.waitFor("the share credited", () -> u.shares.size() == 1 && u.jifun == 10);
        header(magic, R.id.jifun_exchange).performClick();
        // The exchange button opens the same points goods list as tab 3, one product long.
        JifunActivity goods = TestSupport.open(magic, JifunActivity.class);
        RecyclerView rv = goods.findViewById(R.id.recycler_view);
        TestSupport.waitFor("the points goods", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
    }

    @Test
    public void mineTabOpensThePointsGoodsScreen() {
        MainActivity main = mainOnTab(R.id.rb_me);
        // Works logged out; this entry opens the goods screen without a login check.
        main.findViewById(R.id.mine_integration_exchange).performClick();
        JifunActivity goods = TestSupport.open(main, JifunActivity.class);
        assertEquals("兑好礼", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = goods.findViewById(R.id.recycler_view);
        TestSupport.waitFor("the points goods", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        // In this screen the own-products heading stays hidden.
        assertEquals("no own-products heading", View.GONE, goods.findViewById(R.id.ll_bottom_title).getVisibility());
        // The list sits right under the title with a top margin of zero.
        assertEquals("right under the title", 0, ((ViewGroup.MarginLayoutParams) goods.findViewById(R.id.swipe_refresh_layout).getLayoutParams()).topMargin);
    }

    @Test
    public void pointsRecordsAreLoginGatedAndListNewestFirstTenAPage() {
        MainActivity main = mainOnTab(R.id.rb_me);
        // While logged out, the records entry opens LoginActivity instead of the records screen.
        main.findViewById(R.id.rl_integral).performClick();
        TestSupport.started(main, LoginActivity.class);
        TestSupport.idle();

        Store.User u = TestSupport.loginAs("13900000103");
        // Records are added oldest first: ten sign-ins of +5, then a +10 share, then a -500
        // payment, twelve in all.
        for (int n = 0; n < 10; n++) Store.addJifunRecord(u, 5, "签到");
        Store.addJifunRecord(u, 10, "分享（微信）");
        Store.addJifunRecord(u, -500, "积分支付");
        main.findViewById(R.id.rl_integral).performClick();
        JifunRecordActivity records = TestSupport.open(main, JifunRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Pages hold ten records, so page 1 is the ten newest.
        TestSupport.waitFor("page 1", () -> adapter.getData().size() == 10);
        RecyclerView.ViewHolder top = row(rv, 0);
        // The newest record, the -500 payment, sits at row 0.
        assertEquals("积分支付", text(top, R.id.tv_title));
        assertEquals("-500", text(top, R.id.tv_jifun));
        // Positive amounts carry a plus sign: the share's 10 shows as +10.
        assertEquals("+10", text(row(rv, 1), R.id.tv_jifun));
        // Each poll lays the list out again, which binds the footer and asks for page 2; its two
        // oldest records make twelve.
        TestSupport.waitFor("page 2", () -> {
            row(rv, 0);
            return adapter.getData().size() == 12;
        });
    }

    @Test
    public void myMelonShowsTheHeaderAndSharedUsersTenAPageAndInviteSharesAreReported() throws Exception {
        Store.User u = TestSupport.loginAs("13900000104");
        // gznum and gznum2 are shown in the header as X3 and X2.
        u.gznum = 3;
        u.gznum2 = 2;
        for (int n = 0; n < 12; n++) {
            // Twelve invited friends, each a real user, with phone numbers ending 210 to 221.
            Store.User f = Store.get().newUser("138000002" + (10 + n), "x", "friend" + n);
            Store.Sharp s = new Store.Sharp();
            s.phone = f.phone;
            s.getJifun = 20;
            // Only the last friend, friend11, has status 2; the rest have status 1, and the two
            // statuses show different credit texts.
            s.status = n == 11 ? 2 : 1;
            u.sharps.add(s);
        }
        MainActivity main = mainOnTab(R.id.rb_me);
        main.findViewById(R.id.r_melone).performClick();
        MyMelonActivity melon = TestSupport.open(main, MyMelonActivity.class);
        TextView name = melon.findViewById(R.id.tv_name);
        // The header name defaults to "user" followed by the phone number.
        TestSupport.waitFor("the header", () -> "user13900000104".equals(name.getText().toString()));
        assertEquals("X3", ((TextView) melon.findViewById(R.id.tv_melone)).getText().toString());
        assertEquals("X2", ((TextView) melon.findViewById(R.id.tv_melon_no)).getText().toString());
        RecyclerView rv = melon.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Page 1 holds ten of the twelve friends.
        TestSupport.waitFor("page 1", () -> adapter.getData().size() == 10);
        // With the network off, the page 2 request that the footer starts fails, and the footer
        // turns into a retry button.
        TestSupport.network(melon, false);
        TestSupport.waitFor("the retry footer", () -> {
            // Position 11 is the footer: one header plus ten rows.
            RecyclerView.ViewHolder footer = row(rv, 11); // none while the list has changes to lay out
            return footer != null && "加载失败，请点我重试".equals(((TextView) ((ViewGroup) footer.itemView).getChildAt(1)).getText().toString());
        });
        TestSupport.network(melon, true);
        // Clicking the retry footer asks for page 2 again, now with the network back.
        row(rv, 11).itemView.performClick();
        RecyclerView.ViewHolder newest = row(rv, 1);
        // Friends are listed newest first, so the last one added, friend11, is at position 1 under
        // the header.
        assertEquals("friend11", text(newest, R.id.tv_name));
        assertEquals("已送20积分", text(newest, R.id.tv_integral));
        // Position 2 is friend10, with status 1, so it shows the other credit text.
        assertEquals("预送20积分", text(row(rv, 2), R.id.tv_integral));
        TestSupport.waitFor("page 2", () -> {
            row(rv, 0);
            return adapter.getData().size() == 12;
        });

        melon.findViewById(R.id.bt_invite_friends).performClick();
        // The invite link carries the user's inviteCode, and SharedLinks.last records the last
        // link handed to the share board.
        assertEquals("http://share.example/share?type=shareapp&inviteCode=" + u.inviteCode, SharedLinks.last);
        shareTo(1);
        // A reported invite share raises gznum from 3 to 4.
        TestSupport.waitFor("the share reported", () -> u.shares.size() == 1 && u.gznum == 4);
    }

    @Test
    public void myInviteListsTheInvitedUsersAndShares() {
        Store.User u = TestSupport.loginAs("13900000105");
        for (int n = 0; n < 2; n++) {
            Store.Sharp s = new Store.Sharp();
            // Each invited pal is a real user found by phone number.
            s.phone = Store.get().newUser("1380000030" + n, "x", "pal" + n).phone;
            u.sharps.add(s);
        }
        MainActivity main = mainOnTab(R.id.rb_discount);
        // The invite screen opens through the native:Myinvitation action, the same route as a
        // banner link.
        IntentUtil.intentToPage(main, new IntentBean.Builder("native:Myinvitation").setClickUrl("").build());
        MyInviteActivity invite = TestSupport.open(main, MyInviteActivity.class);
        RecyclerView rv = invite.findViewById(R.id.rv);
        TestSupport.waitFor("the invited users", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        // Invited users are listed newest first, so pal1 leads.
        assertEquals("pal1", text(row(rv, 0), R.id.tv_name));
        invite.findViewById(R.id.share).performClick();
        shareTo(0);
        TestSupport.waitFor("the share reported", () -> u.shares.size() == 1);
    }

    @Test
    public void sharesFromMineTab3AndTheTitleBarAreReportedAndShowInRecordsAndMelons() {
        Store.User u = TestSupport.loginAs("13900000106");
        MainActivity main = mainOnTab(R.id.rb_me);
        // The title bar's right icon opens the share board on the Mine tab.
        main.findViewById(R.id.iv_title_right).performClick();
        shareTo(0);
        TestSupport.waitFor("Mine tab share", () -> u.shares.size() == 1);
        main.findViewById(R.id.rb_discount).performClick();
        TestSupport.idle();
        // On tab 3 the same icon opens a share board too.
        main.findViewById(R.id.iv_title_right).performClick();
        shareTo(1);
        TestSupport.waitFor("tab 3 share", () -> u.shares.size() == 2);
        // On tab 3 the left title-bar button also shares.
        main.findViewById(R.id.rl_title_back).performClick();
        shareTo(0);
        // Three shares give 10 points, not 30, because share points are paid once a day; gznum
        // grows by one per share.
        TestSupport.waitFor("title bar share", () -> u.shares.size() == 3 && u.jifun == 10 && u.gznum == 3);
        // points once a day, a melon for each share
        assertEquals(10, u.jifun);
        assertEquals(3, u.gznum);

        main.findViewById(R.id.rb_me).performClick();
        TestSupport.idle();
        main.findViewById(R.id.rl_integral).performClick();
        JifunRecordActivity records = TestSupport.open(main, JifunRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.recycler_view);
        // Only the first share earns points, so it is the single record.
        TestSupport.waitFor("the share record", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals("分享（微信）", text(row(rv, 0), R.id.tv_title));
        main.findViewById(R.id.r_melone).performClick();
        MyMelonActivity melon = TestSupport.open(main, MyMelonActivity.class);
        TextView melons = melon.findViewById(R.id.tv_melone);
        // The melon screen's header shows the three melons, one per share.
        TestSupport.waitFor("the melons", () -> "X3".equals(melons.getText().toString()));
    }

    @Test
    public void invitationBannerOpensTheSignScreenAndLoggedOutShowsNoSignButton() {
        MainActivity main = mainOnTab(R.id.rb_discount);
        // Logging in after tab 3 has loaded still affects screens opened afterwards.
        TestSupport.loginAs("13900000107");
        // The native:Invitation action also opens a MagicActivity with the sign fragment in it.
        Intent intent = IntentUtil.getActionIntent(main, new IntentBean.Builder("native:Invitation").setClickUrl("").build());
        MagicActivity magic = Robolectric.buildActivity(MagicActivity.class, intent).setup().get();
        TestSupport.idle();
        assertNotNull(sign(magic));
        View button = header(magic, R.id.jifun_sign);
        TestSupport.waitFor("sign state", () -> button.getVisibility() == View.VISIBLE);

        // After logout, a sign screen opened from the Mine tab still lists the goods, but it hides
        // the sign button and the balance text lacks the points word.
        LoginUtil.logout();
        main.findViewById(R.id.rb_me).performClick();
        TestSupport.idle();
        main.findViewById(R.id.mine_sign).performClick();
        MagicActivity out = TestSupport.open(main, MagicActivity.class);
        RecyclerView rv = out.findViewById(R.id.recycler_view);
        TestSupport.waitFor("the goods", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals(View.GONE, header(out, R.id.jifun_sign).getVisibility());
        assertFalse(((TextView) header(out, R.id.jifun_mine)).getText().toString().contains("积分"));
    }
}
