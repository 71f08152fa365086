/*
 * Drives the bargain screens under Robolectric and checks the results both in the views and in the
 * records `Store.get()` holds: bargains with their helps and declines, users with their shares,
 * and orders. The helpers chain together. `bargain()` logs a user in and opens
 * `RandomBargainActivity`, so the store gains that user's bargain with its first cut. `help()`
 * logs another user in and clicks the first row of the help list. `answer()` waits for the dialog
 * that follows and closes it. Every `loginAs` call replaces the current user, so the user who acts
 * is always the one most recently passed in. `TestSupport.started` yields the intent a screen
 * launched, for checking extras, while `TestSupport.open` yields the launched activity itself.
 */
package com.ixmerex.mbstore.bargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.SharedLinks;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.bean.BarginBean;
import com.ixmerex.mbstore.bean.BarginHelperListBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.ui.commodity.activity.BarginActivity;
import com.ixmerex.mbstore.ui.commodity.activity.BarginCommodityDetailActivity;
import com.ixmerex.mbstore.ui.commodity.activity.HelpBarginListActivity;
import com.ixmerex.mbstore.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.mbstore.ui.commodity.activity.OrderActivity;
import com.ixmerex.mbstore.ui.commodity.activity.PaymentActivity;
import com.ixmerex.mbstore.ui.commodity.activity.RandomBargainActivity;
import com.ixmerex.mbstore.ui.commodity.adapter.BarginAdapter;
import com.ixmerex.mbstore.ui.commodity.adapter.BarginHelperAdapter;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.view.dialog.BargainLastDialog;
import com.ixmerex.mbstore.view.dialog.BargainSucceedDialog;
import com.ixmerex.mbstore.view.widget.BarginDialog;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Bargains: the goods list, the goods page, cutting and sharing, my bargains, helping friends and the notice. */
@RunWith(RobolectricTestRunner.class)
public class BargainJobsTest {

    /**
     * Runs before every test. The tests rely on the store starting with no bargains: `bargain()`
     * reads index 0 as its own, and the ended-goods test asserts the list is empty.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** runs what a last click posted (ButterKnife's debouncing re-enables clicks that way) */
    @After
    public void tearDown() {
        TestSupport.idle();
    }

    /**
     * Builds the activity through its whole create-start-resume setup, then idles once so work
     * posted during setup runs. Loads that answer later still need a `waitFor` in the caller.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        return a;
    }

    /**
     * An explicit intent on the application context; the activities read only the extras the tests
     * add.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * A missing id makes `findViewById` return null and `getText` then throws. A view that is not
     * a `TextView` fails the cast, so a wrong id fails loudly.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * A holder exists only once the adapter has data and the list has laid that position out. The
     * wait covers loads that finish after the screen starts. A position below the screen never
     * gets a holder unless something scrolls to it.
     */
    private static View row(RecyclerView rv, int position) {
        TestSupport.waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Looks through every dialog Robolectric recorded as shown and returns the first one of the
     * type that is still showing, so dismissed dialogs are skipped. It returns null when none
     * matches, which callers poll on.
     */
    private static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** the user logs in and starts a bargain of goods 201 through its screen */
    private static Store.Bargain bargain(String phone) {
        TestSupport.loginAs(phone);
        RandomBargainActivity screen = start(RandomBargainActivity.class, intent(RandomBargainActivity.class).putExtra("id", "201"));
        // The cut text stays empty until the first cut has come back, so a filled text means the
        // store now holds the bargain.
        TestSupport.waitFor("the first cut", () -> !text(screen, R.id.tv_cut).isEmpty());
        // Index 0 is only this user's bargain because the store starts empty and each test calls
        // this helper before any other bargain is made.
        return Store.get().bargains.get(0);
    }

    /** the goods page as the goods list opens it for a logged-out user */
    private static Intent detail(int buyType) {
        // The tests pass `buyType` 5 for goods that can be cut ("去砍价"), 0 for "已过期" and -2 for
        // "未开始". `ctid` is empty because the list opens the page before any bargain exists.
        return intent(BarginCommodityDetailActivity.class).putExtra("description", "<p>口红砍到9.9元</p>")
                .putExtra("id", "201").putExtra("buyType", buyType).putExtra("ctid", "")
                .putExtra("nowprice", 89.0).putExtra("product_bean", "201");
    }

    /** the user opens the help list and helps its first bargain */
    private static HelpBarginListActivity help(String phone) {
        TestSupport.loginAs(phone);
        HelpBarginListActivity list = start(HelpBarginListActivity.class, intent(HelpBarginListActivity.class));
        // The row must be laid out before its help button can be clicked. The list is returned so
        // callers can read its rows after it reloads.
        row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_help_bargin).performClick();
        return list;
    }

    /** waits for the dialog, reads its words and closes it with its button */
    private static String answer(Class<? extends Dialog> type) {
        TestSupport.waitFor(type.getSimpleName(), () -> dialog(type) != null);
        Dialog d = dialog(type);
        // The words are read before the click because the button closes the dialog. The idle
        // afterwards lets the close and any reload it posts run.
        String words = ((TextView) d.findViewById(R.id.tv_content)).getText().toString();
        d.findViewById(R.id.btn_search).performClick();
        TestSupport.idle();
        return words;
    }

    @Test
    public void goodsListRowOpensTheGoodsPageAndItsButtonNeedsALogin() {
        // Built directly rather than through `start()`, so no idle runs here. The `waitFor` below
        // covers the goods load instead.
        NativeCommodityListActivity host = Robolectric.buildActivity(NativeCommodityListActivity.class,
                new Intent().putExtra("pid", "1")).setup().get();
        TestSupport.waitFor("the bargain goods", () -> host.findViewById(R.id.rv_discovery_header) != null
                && ((RecyclerView) host.findViewById(R.id.rv_discovery_header)).getAdapter().getItemCount() == 3);
        RecyclerView rv = host.findViewById(R.id.rv_discovery_header);
        View first = row(rv, 0);
        // The three goods arrive in the order running, not started and ended, each with its own
        // tag text.
        assertEquals("进行中", text(first, R.id.tv_tag));
        assertEquals("立即砍价", text(first, R.id.tv_add_shopping_cat));
        assertEquals("未开始", text(row(rv, 1), R.id.tv_tag));
        assertEquals("已结束", text(row(rv, 2), R.id.tv_tag));

        first.performClick();
        Intent page = TestSupport.started(host, BarginCommodityDetailActivity.class);
        assertEquals("201", page.getStringExtra("id"));
        assertEquals(89.0, page.getDoubleExtra("nowprice", 0), 0.001);
        // Only positivity is checked; the list chooses the exact `buyType` for running goods.
        assertTrue(page.getIntExtra("buyType", 0) > 0);

        // While logged out, the cut button leads to the login screen.
        first.findViewById(R.id.tv_add_shopping_cat).performClick();
        TestSupport.started(host, LoginActivity.class);
        TestSupport.loginAs("13900000001");
        // The same row view is clicked again without a reload; once logged in, the button starts a
        // fresh bargain, so `hasContinue` is false.
        first.findViewById(R.id.tv_add_shopping_cat).performClick();
        Intent cut = TestSupport.started(host, RandomBargainActivity.class);
        assertEquals("201", cut.getStringExtra("id"));
        assertFalse(cut.getBooleanExtra("hasContinue", false));
    }

    @Test
    public void goodsPageAsksAfterTheLoginAndOffersBuyingAndContinuing() {
        // The bargain is made while logged in, then the user logs out, so the page first opens in
        // its logged-out form.
        Store.Bargain b = bargain("13900000002");
        LoginUtil.logout();
        BarginCommodityDetailActivity page = start(BarginCommodityDetailActivity.class, detail(5));
        // The description HTML goes into the `WebView` through `loadDataWithBaseURL`, and the
        // shadow records the last data it was given.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("9.9元"));
        assertEquals("去砍价", text(page, R.id.tv_now_price_buy));
        assertEquals(View.GONE, page.findViewById(R.id.tv_connect_bargin).getVisibility());
        page.findViewById(R.id.tv_now_price_buy).performClick();
        TestSupport.started(page, LoginActivity.class);

        TestSupport.loginAs("13900000002");
        // The login event is posted by hand; the page reacts to it by reloading and finding the
        // user's running bargain.
        EventBus.getDefault().post(new LoginSucceedEvent());
        // The expected label embeds `nowprice` through `Double.toString`. For example, 76.5 gives
        // "现价购买(76.5)".
        TestSupport.waitFor("the running bargain", () -> text(page, R.id.tv_now_price_buy).equals("现价购买(" + b.nowprice + ")"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_connect_bargin).getVisibility());
        page.findViewById(R.id.tv_now_price_buy).performClick();
        Intent order = TestSupport.started(page, OrderActivity.class);
        assertTrue(order.getBooleanExtra("isBargain", false));
        assertEquals(b.ctid, order.getStringExtra("cid"));
        // Without this idle, the continue click would land while the buy click's debounce is still
        // pending and would be ignored.
        TestSupport.idle();
        page.findViewById(R.id.tv_connect_bargin).performClick();
        Intent cut = TestSupport.started(page, RandomBargainActivity.class);
        assertEquals(b.ctid, cut.getStringExtra("id"));
        assertTrue(cut.getBooleanExtra("hasContinue", false));
    }

    @Test
    public void bargainCutsOnceShowsThePriceContinuesAndInvitesFriends() {
        Store.Bargain b = bargain("13900000003");
        double cut = b.helps.get(0).cutprice;
        // The first cut is positive and leaves the price above the 9.9 floor.
        assertTrue(cut > 0 && b.nowprice > 9.9);
        // The price falls by exactly the cut. For example, a cut of 12.5 from 89.0 leaves 76.5.
        assertEquals(89.0 - cut, b.nowprice, 0.001);

        // Reopens the screen with the bargain's own id and `hasContinue`, so it shows the existing
        // bargain.
        RandomBargainActivity again = start(RandomBargainActivity.class, intent(RandomBargainActivity.class)
                .putExtra("id", b.ctid).putExtra("hasContinue", true));
        TestSupport.waitFor("the bargain", () -> !text(again, R.id.tv_cut).isEmpty());
        // Still a single help, so reopening did not cut a second time.
        assertEquals(1, b.helps.size());
        // The screen must format numbers the way Java's double-to-string concatenation does. For
        // example, 12.5 shows as "已砍12.5元".
        assertEquals("已砍" + cut + "元", text(again, R.id.tv_cut));
        assertEquals("现价" + b.nowprice + "元", text(again, R.id.tv_now_price));
        assertEquals("user13900000003 砍掉了" + cut + "元", text(again, R.id.tv_helpers));

        // The share link names the bargain id and the sharer's invite code.
        again.findViewById(R.id.tv_share_wx).performClick();
        Store.User a = Store.get().users.get("13900000003");
        assertEquals("http://app.example/share?type=sharecut&id=" + b.ctid + "&inviteCode=" + a.inviteCode, SharedLinks.last);
        // The share is reported to the store after the click returns, so the test waits for it.
        TestSupport.waitFor("the share reported", () -> a.shares.size() == 1);
        again.findViewById(R.id.tv_detail).performClick();
        // Here the goods page actually starts, so its button can be read. It already knows the
        // bargain and shows the buy-at-current-price label.
        BarginCommodityDetailActivity page = TestSupport.open(again, BarginCommodityDetailActivity.class);
        assertEquals("现价购买(" + b.nowprice + ")", text(page, R.id.tv_now_price_buy));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_connect_bargin).getVisibility());
    }

    @Test
    public void myBargainsContinueBuyAndLeadToTheHelpListOrTheGoods() {
        Store.Bargain b = bargain("13900000004");
        BarginActivity mine = start(BarginActivity.class, intent(BarginActivity.class));
        View r = row(mine.findViewById(R.id.recycler_view), 0);
        assertEquals("丝绒哑光口红", text(r, R.id.tv_title));
        assertEquals("现价" + b.nowprice + "元", text(r, R.id.tv_now_price));
        // Only the shape is checked: a two-digit hours:minutes:seconds countdown followed by the
        // fixed suffix.
        assertTrue(text(r, R.id.tv_end_time).matches("\\d\\d:\\d\\d:\\d\\d后结束"));
        r.findViewById(R.id.tv_connect_bargin).performClick();
        Intent cut = TestSupport.started(mine, RandomBargainActivity.class);
        assertEquals(b.ctid, cut.getStringExtra("id"));
        assertTrue(cut.getBooleanExtra("hasContinue", false));
        r.findViewById(R.id.tv_noew_buy_price).performClick();
        Intent order = TestSupport.started(mine, OrderActivity.class);
        assertTrue(order.getBooleanExtra("isBargain", false));
        // The order carries product id 102 for this bargain of goods 201; the buying test expects
        // the same id in the stored order.
        assertEquals("102", order.getStringExtra("product_bean"));
        assertEquals(b.ctid, order.getStringExtra("cid"));
        mine.findViewById(R.id.tv_title_right).performClick();
        TestSupport.started(mine, HelpBarginListActivity.class);

        // A user with no bargains gets the empty view instead of rows.
        TestSupport.loginAs("13900000005");
        BarginActivity none = start(BarginActivity.class, intent(BarginActivity.class));
        TestSupport.waitFor("the empty view", () -> none.findViewById(R.id.btn_blank) != null);
        none.findViewById(R.id.btn_blank).performClick();
        // The empty view's button opens `MainActivity` on index 2 and finishes the list.
        assertEquals(2, TestSupport.started(none, MainActivity.class).getIntExtra("index", 0));
        assertTrue(none.isFinishing());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRecycledRowKeepsNeitherTheCountdownNorTheButtonOfItsEarlierBargain() {
        // Gson's `fromJson` parses leniently, so the unquoted keys in these literals are accepted.
        // `later` is an hour ahead and `past` is a second ago.
        Gson gson = new Gson();
        long later = System.currentTimeMillis() + 3600000, past = System.currentTimeMillis() - 1000;
        BaseQuickAdapter mine = new BarginAdapter(Arrays.asList(gson.fromJson("{endTime:" + later + "}", BarginBean.class),
                gson.fromJson("{endTime:" + past + "}", BarginBean.class)));
        BaseQuickAdapter help = new BarginHelperAdapter(Arrays.asList(gson.fromJson("{endTime:" + later + ",state:3}", BarginHelperListBean.class),
                gson.fromJson("{endTime:" + past + ",state:2,bangIsbuy:1}", BarginHelperListBean.class)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Raw types let both adapters share one loop even though their item types differ.
        for (BaseQuickAdapter adapter : new BaseQuickAdapter[]{mine, help}) {
            RecyclerView rv = new RecyclerView(host);
            rv.setLayoutManager(new LinearLayoutManager(host));
            rv.setAdapter(adapter);
            // One holder is created and bound to row 0 (still running), then rebound to row 1
            // (expired), as recycling would do.
            BaseViewHolder row = (BaseViewHolder) adapter.onCreateViewHolder(rv, adapter.getItemViewType(0));
            adapter.onBindViewHolder(row, 0);
            adapter.onBindViewHolder(row, 1); // the same row view, reused for the expired bargain
            // Three seconds of main-looper time would let a countdown left over from row 0 tick
            // and overwrite the expired text if its binding had not stopped it.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // The two adapters show the end time in differently named views.
            assertEquals("砍价已过期", text(row.itemView, adapter == mine ? R.id.tv_end_time : R.id.tv_time));
            if (adapter == help) { // bought before, now fully cut and open to buy: the active button again
                assertEquals(R.drawable.bg_pink_red_bt_select, shadowOf(row.itemView.findViewById(R.id.tv_buy).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void myBargainsLoadPageByPage() {
        Store.User u = TestSupport.loginAs("13900000010");
        // Twelve bargains are written straight into the store, which is more than one page.
        for (int i = 0; i < 12; i++) {
            Store.Bargain b = new Store.Bargain();
            b.ctid = Store.get().nextId();
            b.goodsId = "201";
            b.phone = u.phone;
            b.startPrice = b.nowprice = 89.0;
            b.state = 1;
            Store.get().bargains.add(b);
        }
        BarginActivity mine = start(BarginActivity.class, intent(BarginActivity.class));
        RecyclerView rv = mine.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds 10 bargains.
        TestSupport.waitFor("page 1", () -> adapter.getData().size() == 10);
        // Scrolling to the last item makes the adapter ask for the next page, which brings the
        // remaining 2.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        TestSupport.waitFor("page 2", () -> adapter.getData().size() == 12);
    }

    @Test
    public void buyingAtTheCurrentPriceOrdersTheBargainAndEndsIt() {
        Store.Bargain b = bargain("13900000018");
        JsonObject address = new JsonObject();
        address.addProperty("id", Store.get().nextId());
        address.addProperty("name", "张三");
        address.addProperty("phone", "13900000018");
        address.addProperty("address", "人民路1号");
        address.addProperty("isDefault", 1);
        // The user gets one default address, so the order screen can fill its address without
        // asking.
        Store.get().addresses.put("13900000018", new ArrayList<>(Collections.singletonList(address)));
        BarginActivity mine = start(BarginActivity.class, intent(BarginActivity.class));
        row(mine.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_noew_buy_price).performClick();
        OrderActivity order = TestSupport.open(mine, OrderActivity.class);
        // The order cannot be placed until the address has loaded and its row is shown.
        TestSupport.waitFor("the address", () -> order.findViewById(R.id.order_address_rl).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.order_commodity_order_now).performClick();
        TestSupport.waitFor("the order", order::isFinishing);
        OrderToPayBean pay = (OrderToPayBean) TestSupport.started(order, PaymentActivity.class).getSerializableExtra("orderToPayBean");
        // The payment screen is given the bargain's current price as the amount due.
        assertEquals(b.nowprice, pay.getPayMoney(), 0.001);
        // The bargain's state is still 1 after ordering; the reopened list below shows the change
        // through its disabled buttons.
        assertEquals(1, b.state);
        // The stored order is looked up by the id passed to payment and holds the buyer, the
        // address and the items at the bargain price.
        JsonObject o = Store.get().orders.get(pay.getOrderId());
        assertEquals("13900000018", o.get("userPhone").getAsString());
        assertEquals("张三", o.getAsJsonObject("address").get("name").getAsString());
        JsonObject item = o.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("102", item.get("productId").getAsString());
        assertEquals(b.nowprice, item.get("salePrice").getAsDouble(), 0.001);

        BarginActivity after = start(BarginActivity.class, intent(BarginActivity.class));
        View r = row(after.findViewById(R.id.recycler_view), 0);
        // After the purchase, both buy and continue are disabled on the bargain's row.
        assertFalse(r.findViewById(R.id.tv_noew_buy_price).isEnabled());
        assertFalse(r.findViewById(R.id.tv_connect_bargin).isEnabled());
    }

    @Test
    public void helpCutsAFriendsBargainAndNotNowDeclinesIt() {
        Store.Bargain b = bargain("13900000006");
        HelpBarginListActivity list = help("13900000007");
        String said = answer(BargainSucceedDialog.class);
        // Two helps: the owner's own first cut and this friend's.
        assertEquals(2, b.helps.size());
        double cut = b.helps.get(1).cutprice;
        // The friend's cut may bring the price down to the 9.9 floor but never below it.
        assertTrue(cut > 0 && b.nowprice >= 9.9);
        assertTrue(said, said.contains("user13900000006") && said.contains(cut + "元"));
        RecyclerView helped = list.findViewById(R.id.recycler_view);
        // After helping, the list reloads and the helped row hides its bottom buttons.
        TestSupport.waitFor("the list reloaded as helped", () -> row(helped, 0).findViewById(R.id.ll_bottom).getVisibility() == View.GONE);

        TestSupport.loginAs("13900000008");
        HelpBarginListActivity other = start(HelpBarginListActivity.class, intent(HelpBarginListActivity.class));
        RecyclerView rv = other.findViewById(R.id.recycler_view);
        View r = row(rv, 0);
        // A third user sees the same bargain at the top of their own help list.
        assertEquals("user13900000006", text(r, R.id.tv_name));
        r.findViewById(R.id.tv_ignore).performClick();
        // Declining it leaves that user's list empty.
        TestSupport.waitFor("the list reloaded empty", () -> other.findViewById(R.id.btn_blank) != null);
        assertTrue(b.declined.contains("13900000008"));
        // Declining adds no help.
        assertEquals(2, b.helps.size());
    }

    @Test
    public void cutsStopAtTheFloorPriceAndALateHelperIsTold() {
        Store.Bargain b = bargain("13900000011");
        help("13900000012");
        answer(BargainSucceedDialog.class);
        // The first helper's cut leaves the price above the floor.
        assertTrue(b.nowprice > 9.9);
        help("13900000013");
        answer(BargainSucceedDialog.class);
        // The second helper's cut lands exactly on the 9.9 floor.
        assertEquals(9.9, b.nowprice, 0.001);
        HelpBarginListActivity late = help("13900000014");
        // A helper arriving after the floor gets `BargainLastDialog`, which names the bargain's
        // owner, instead of the success dialog.
        assertTrue(answer(BargainLastDialog.class).contains("user13900000011"));
        TextView tag = row(late.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_tag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals("已砍到底价", tag.getText().toString());
        // Three helps in all (the owner's and two friends'); the late help adds none and leaves
        // the price alone.
        assertEquals(3, b.helps.size());
        assertEquals(9.9, b.nowprice, 0.001);
    }

    @Test
    public void goodsStateDecidesThePageButtonAndEndedGoodsCannotBeCut() {
        // Pages opened with an ended or not-yet-started `buyType` show that state on a disabled
        // button.
        BarginCommodityDetailActivity ended = start(BarginCommodityDetailActivity.class, detail(0));
        assertEquals("已过期", text(ended, R.id.tv_now_price_buy));
        assertFalse(ended.findViewById(R.id.tv_now_price_buy).isEnabled());
        BarginCommodityDetailActivity early = start(BarginCommodityDetailActivity.class, detail(-2));
        assertEquals("未开始", text(early, R.id.tv_now_price_buy));
        assertFalse(early.findViewById(R.id.tv_now_price_buy).isEnabled());

        TestSupport.loginAs("13900000015");
        // Trying to cut goods 203 is refused with a toast, and the store gains no bargain.
        start(RandomBargainActivity.class, intent(RandomBargainActivity.class).putExtra("id", "203"));
        TestSupport.waitFor("the refusal", () -> "砍价已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.get().bargains.isEmpty());
    }

    @Test
    public void mainShowsTheHelpNoticeGoOpensTheHelpListAndNoDeclines() {
        Store.Bargain b = bargain("13900000016");
        TestSupport.loginAs("13900000017");
        // The same preference is set before `MainActivity` starts in the home start-up test as
        // well.
        PreferenceUtil.putBoolean("coures1", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // User 17 has not helped user 16's bargain, so on opening the main screen the notice
        // appears.
        TestSupport.waitFor("the notice", () -> dialog(BarginDialog.class) != null);
        dialog(BarginDialog.class).findViewById(R.id.tv_goBargin).performClick();
        TestSupport.started(main, HelpBarginListActivity.class);

        // Pausing and resuming makes the main screen look for notices again.
        controller.pause().resume();
        TestSupport.waitFor("the notice again", () -> dialog(BarginDialog.class) != null);
        dialog(BarginDialog.class).findViewById(R.id.tv_no_bargin).performClick();
        // The decline is recorded in the store after the click, so the test waits for it.
        TestSupport.waitFor("declined", () -> b.declined.contains("13900000017"));
        controller.pause().resume();
        // The condition turns true only after a second of real time, so `waitFor` acts as a pause
        // during which any new notice would have had time to show.
        long until = System.currentTimeMillis() + 1000;
        TestSupport.waitFor("no more notices", () -> System.currentTimeMillis() > until);
        // `assertSame` with null here checks that no notice dialog is showing.
        assertSame(null, dialog(BarginDialog.class));
    }
}
