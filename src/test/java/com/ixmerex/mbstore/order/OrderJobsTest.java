/*
 * Robolectric tests that drive the order flow through real activities against the in-memory Store
 * that TestSupport.backend() installs before each test. Each test seeds Store data, such as
 * addresses, cart rows and points, then clicks through the screens and checks both the shown text
 * and the orders, addresses and balances left in Store. The order helper opens OrderActivity and
 * waits for its goods, and commit then places the order and hands back the PaymentActivity it
 * opened. The orders helper reads back what a user created by filtering all stored orders by
 * phone.
 */
package com.ixmerex.mbstore.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.ui.commodity.activity.ChooseAddressActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CouponActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CouponDetailActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CouponListActivity;
import com.ixmerex.mbstore.ui.commodity.activity.InputAddressActivity;
import com.ixmerex.mbstore.ui.commodity.activity.OrderActivity;
import com.ixmerex.mbstore.ui.commodity.activity.PayResultActivity;
import com.ixmerex.mbstore.ui.commodity.activity.PaymentActivity;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyOrderActivity;
import com.ixmerex.mbstore.util.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Confirming an order, addresses, paying (points, Alipay / WeChat), the pay result and coupons. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Runs before every test; all helpers and assertions read and write Store.get(), so they
     * depend on the backend that this call sets up.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Builds an address object with a fresh Store id, the user's phone, a fixed city and a street
     * ending in the given name, then appends it to that user's list. Rows in the chooser follow
     * this insertion order, which is why row 1 in the first test is the second address added.
     */
    private static JsonObject address(Store.User u, String name, int isDefault) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.get().nextId());
        o.addProperty("name", name);
        o.addProperty("phone", u.phone);
        o.addProperty("city", "杭州市");
        o.addProperty("address", "文一路" + name);
        o.addProperty("isDefault", isDefault);
        // computeIfAbsent creates the user's list on the first address, so later calls append to
        // the same list that tests read back.
        Store.get().addresses.computeIfAbsent(u.phone, k -> new ArrayList<>()).add(o);
        return o;
    }

    /**
     * Casts straight to TextView; a view id that is not a TextView fails with ClassCastException
     * instead of a false assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper lets work posted by the click run before the caller asserts.
        TestSupport.idle();
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so a repeated identical message would match at once;
        // the payment test resets the toast shadow before expecting the same text twice.
        TestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Under Robolectric a RecyclerView has no size, so no view holders exist until it is measured
     * and laid out. Each poll forces a 1080 by 5000 pixel layout and retries until the requested
     * adapter position has a holder.
     */
    private static RecyclerView.ViewHolder row(Activity a, int rvId, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(rvId);
        TestSupport.waitFor("row " + position, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 5000);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static int count(Activity a, int rvId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(rvId)).getAdapter();
        // Returns 0 while the adapter is not yet set, so waitFor conditions can poll before data
        // arrives without a null check.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** OrderActivity started with the caller's extras, its goods loaded. */
    private static OrderActivity order(Intent intent) {
        // setClass points the caller's intent, extras included, at OrderActivity; setup() runs it
        // through create, start and resume.
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), OrderActivity.class)).setup().get();
        // Waits until at least one goods row is shown, so callers never read prices before loading
        // ends.
        TestSupport.waitFor("goods", () -> count(a, R.id.rv) > 0);
        return a;
    }

    private static Intent buyNow(String specId, String count) {
        // product_bean carries a spec id, not a product id, and the count is passed as a string.
        return new Intent().putExtra("order_type", "order_now").putExtra("product_bean", specId).putExtra("product_count", count);
    }

    /** "order now" on a loaded order screen, then the payment screen it opens. */
    private static PaymentActivity commit(OrderActivity a) {
        // The address block must be visible first; clicking earlier yields the choose-address
        // toast and no order, as the first test shows.
        TestSupport.waitFor("address", () -> a.findViewById(R.id.order_address_rl).getVisibility() == View.VISIBLE);
        click(a, R.id.order_commodity_order_now);
        TestSupport.waitFor("payment", () -> shadowOf(a).peekNextStartedActivity() != null);
        PaymentActivity p = TestSupport.open(a, PaymentActivity.class);
        // The order screen finishes itself once payment opens, so back navigation cannot return to
        // a placed order.
        assertTrue(a.isFinishing());
        return p;
    }

    private static List<JsonObject> orders(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        // Matches on the stored userPhone, so orders belonging to other test users are excluded.
        for (JsonObject o : Store.get().orders.values()) if (u.phone.equals(o.get("userPhone").getAsString())) list.add(o);
        return list;
    }

    @Test
    public void buyNowNeedsAnAddressChosenThenCreatesTheOrderAndOpensPayment() {
        Store.User u = TestSupport.loginAs("13900000701");
        OrderActivity a = order(buyNow("1012", "2"));
        // Spec 1012 with count 2 totals 139.80, that is 69.90 per piece.
        assertEquals("实付：￥139.80", text(a, R.id.order_commodity_actual_pay));
        // With no address the input-address row is shown; ordering then only toasts and creates
        // nothing.
        assertEquals(View.VISIBLE, a.findViewById(R.id.order_input_address_rl).getVisibility());
        click(a, R.id.order_commodity_order_now);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(orders(u).isEmpty());

        // The default address is added first and the non-default second, so picking row 1 proves
        // an explicit choice wins over the default.
        address(u, "张三", 1);
        address(u, "李四", 0);
        click(a, R.id.order_input_address_rl);
        ChooseAddressActivity choose = TestSupport.open(a, ChooseAddressActivity.class);
        // Clicking a row in the plain (non-manage) chooser finishes it and fills the order
        // screen's name and joined city-plus-street text.
        row(choose, R.id.choose_address_rv, 1).itemView.performClick();
        TestSupport.idle();
        assertTrue(choose.isFinishing());
        assertEquals("李四", text(a, R.id.order_address_name));
        assertEquals("杭州市文一路李四", text(a, R.id.order_address_tv));

        PaymentActivity p = commit(a);
        // Payment gets an OrderToPayBean extra whose payMoney matches the order total and whose
        // orderId matches the id stored for the new order.
        OrderToPayBean bean = (OrderToPayBean) p.getIntent().getSerializableExtra("orderToPayBean");
        assertEquals(139.8, bean.getPayMoney(), 0.001);
        JsonObject o = orders(u).get(0);
        assertEquals(bean.getOrderId(), o.get("id").getAsString());
        // A newly created order holds status 1; the points test expects 2 once it is paid.
        assertEquals(1, o.get("status").getAsInt());
        JsonObject item = o.getAsJsonArray("items").get(0).getAsJsonObject();
        // Spec 1012 resolves to product 101 in the backend data, and its spec name and buy count
        // are copied into the item.
        assertEquals("101", item.get("productId").getAsString());
        assertEquals("10片装", item.get("specsName").getAsString());
        assertEquals(2, item.get("buyNum").getAsInt());
        assertEquals("李四", o.getAsJsonObject("address").get("name").getAsString());
        assertEquals("需支付：￥139.80", text(p, R.id.payment_order_money));
    }

    @Test
    public void cartOrderMakesOneOrderPerShopAndTakesTheRowsOutOfTheCart() {
        Store.User u = TestSupport.loginAs("13900000702");
        address(u, "王五", 1);
        // Each row is cart id, product id, spec id and count; only c1 and c2 are ordered below, so
        // c3 must survive.
        String[][] rows = {{"c1", "101", "1011", "1"}, {"c2", "104", "1041", "2"}, {"c3", "102", "1021", "1"}};
        for (String[] r : rows) {
            Store.CartItem c = new Store.CartItem();
            c.id = r[0];
            c.productId = r[1];
            c.specId = r[2];
            c.count = Integer.parseInt(r[3]);
            u.cart.add(c);
        }
        // product_bean here is a comma-separated list of cart row ids rather than a spec id.
        OrderActivity a = order(new Intent().putExtra("order_type", "order_cart").putExtra("product_bean", "c1,c2"));
        assertEquals(2, count(a, R.id.rv));
        PaymentActivity p = commit(a);
        // Two cart rows from different shops yield two orders, while payment shows one combined
        // total of 99.70 over two rows.
        assertEquals(2, orders(u).size());
        assertEquals("需支付：￥99.70", text(p, R.id.payment_order_money));
        assertEquals(2, count(p, R.id.payment_order_rv));
        // Ordered rows leave the cart; the unordered c3 is the only one left.
        assertEquals(1, u.cart.size());
        assertEquals("c3", u.cart.get(0).id);
    }

    @Test
    public void activityOrderIsMadeAtItsPrice() {
        Store.User u = TestSupport.loginAs("13900000703");
        address(u, "赵六", 1);
        // IntentUtil resolves the native:weborder action with param 301 into an intent for
        // OrderActivity, priced at 9.90.
        Intent web = IntentUtil.getActionIntent(RuntimeEnvironment.getApplication(), new IntentBean.Builder("native:weborder").setParam("301").build());
        OrderActivity a = order(web);
        assertEquals("实付：￥9.90", text(a, R.id.order_commodity_actual_pay));
        commit(a);
        assertEquals(9.9, orders(u).get(0).get("orderMoney").getAsDouble(), 0.001);
        assertEquals("赵六", orders(u).get(0).getAsJsonObject("address").get("name").getAsString());
    }

    @Test
    public void goodsThatCannotBeBoughtAreRefusedWithTheirMessage() {
        Store.User u = TestSupport.loginAs("13900000704");
        address(u, "孙七", 1);
        // Each case is spec id, count and expected toast: over the purchase limit with 6, an
        // out-of-stock spec, and an unknown spec 9999.
        for (String[] c : new String[][]{{"1011", "6", "该商品限购5件"}, {"1022", "1", "库存不足"}, {"9999", "1", "商品不存在"}}) {
            Robolectric.buildActivity(OrderActivity.class, buyNow(c[0], c[1]).setClass(RuntimeEnvironment.getApplication(), OrderActivity.class)).setup();
            waitToast(c[2]);
        }
        // A bargain order with an unknown cid fails with its own message instead of loading goods.
        Robolectric.buildActivity(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("isBargain", true).putExtra("cid", "none")).setup();
        waitToast("砍价不存在或已结束");
    }

    @Test
    public void manageModeAddsEditsSetsDefaultAndDeletesAddresses() {
        Store.User u = TestSupport.loginAs("13900000705");
        // isManage puts the chooser in manage mode, where tapping a row does not finish it, as
        // checked further down.
        ActivityController<ChooseAddressActivity> c = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class).putExtra("isManage", true)).setup();
        ChooseAddressActivity choose = c.get();
        String[][] inputs = {{"周八", "13900000705", "文二路1号"}, {"吴九", "13900000706", "文三路2号"}};
        for (String[] in : inputs) {
            click(choose, R.id.choose_address_add);
            InputAddressActivity input = TestSupport.open(choose, InputAddressActivity.class);
            click(input, R.id.input_address_save);
            // Saving an empty form only toasts and keeps the input screen open.
            assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
            ((TextView) input.findViewById(R.id.input_address_name)).setText(in[0]);
            ((TextView) input.findViewById(R.id.input_address_phone)).setText(in[1]);
            ((TextView) input.findViewById(R.id.input_address_detail)).setText(in[2]);
            ((CheckBox) input.findViewById(R.id.input_address_default)).setChecked(in[0].equals("吴九"));
            click(input, R.id.input_address_save);
            TestSupport.waitFor("saved", input::isFinishing);
        }
        List<JsonObject> list = Store.get().addresses.get(u.phone);
        assertEquals(2, list.size());
        assertEquals(0, list.get(0).get("isDefault").getAsInt());
        assertEquals(1, list.get(1).get("isDefault").getAsInt());

        // Cycles the chooser through stop and resume before reading rows, so the list holds both
        // saved addresses.
        c.pause().stop().restart().start().resume();
        row(choose, R.id.choose_address_rv, 0).itemView.findViewById(R.id.tv_address_edit).performClick();
        InputAddressActivity edit = TestSupport.open(choose, InputAddressActivity.class);
        assertEquals("周八", text(edit, R.id.input_address_name));
        ((TextView) edit.findViewById(R.id.input_address_name)).setText("周八八");
        click(edit, R.id.input_address_save);
        TestSupport.waitFor("edited", edit::isFinishing);
        // The list fetched earlier is the one stored in Store, so the edit shows up in place
        // without reading it again.
        assertEquals("周八八", list.get(0).get("name").getAsString());

        row(choose, R.id.choose_address_rv, 0).itemView.performClick();
        assertFalse(choose.isFinishing());
        // The title-right button enters edit mode; choose-all then delete empties the stored list
        // and leaves edit mode.
        click(choose, R.id.tv_title_right);
        click(choose, R.id.choose_address_choose_all);
        click(choose, R.id.choose_address_delete);
        TestSupport.waitFor("deleted", list::isEmpty);
        TestSupport.waitFor("edit mode left", () -> choose.findViewById(R.id.choose_address_edit_layout).getVisibility() == View.GONE);
    }

    @Test
    public void pointsPaymentDeductsThePointsAndShowsTheResultOrTheShortfall() {
        Store.User u = TestSupport.loginAs("13900000707");
        // 600 points against a 500-point item: paying leaves 100, which is too little for the same
        // item again.
        u.jifun = 600;
        address(u, "郑十", 1);
        PaymentActivity p = commit(order(buyNow("1051", "1")));
        assertEquals("需支付积分：500", text(p, R.id.payment_order_jifun));
        TestSupport.waitFor("commit enabled", () -> p.findViewById(R.id.payment_commit).isEnabled());
        assertEquals("积分余额：600", text(p, R.id.payment_order_jifun_balance));
        click(p, R.id.payment_commit);
        TestSupport.waitFor("paid", p::isFinishing);
        assertEquals(100, u.jifun);
        assertEquals(2, orders(u).get(0).get("status").getAsInt());
        // The result screen's button opens the user's order list.
        PayResultActivity result = TestSupport.open(p, PayResultActivity.class);
        click(result, R.id.btn_examine_order);
        TestSupport.started(result, MyOrderActivity.class);

        PaymentActivity again = commit(order(buyNow("1051", "1")));
        // With 100 points the shortfall notice shows, commit stays disabled and the second order
        // remains at status 1.
        TestSupport.waitFor("short", () -> again.findViewById(R.id.payment_order_jifun_not_enough).getVisibility() == View.VISIBLE);
        assertFalse(again.findViewById(R.id.payment_commit).isEnabled());
        assertEquals(1, orders(u).get(1).get("status").getAsInt());
    }

    @Test
    public void alipayAndWechatFetchThePayInfoAndTheStandInLeavesTheOrderUnpaid() {
        Store.User u = TestSupport.loginAs("13900000708");
        address(u, "钱一", 1);
        PaymentActivity p = commit(order(buyNow("1041", "1")));
        TestSupport.waitFor("commit enabled", () -> p.findViewById(R.id.payment_commit).isEnabled());
        // Row 0 is the selected Alipay option; committing toasts that payment is not finished and
        // keeps the order unpaid.
        assertEquals("支付宝", ((TextView) row(p, R.id.order_pay_rv, 0).itemView.findViewById(R.id.tv_pay_name)).getText().toString());
        click(p, R.id.payment_commit);
        waitToast("支付未完成，订单待支付");
        row(p, R.id.order_pay_rv, 1).itemView.performClick();
        // Cleared so the second, identical toast after switching to row 1 (WeChat) is seen as new.
        ShadowToast.reset();
        click(p, R.id.payment_commit);
        waitToast("支付未完成，订单待支付");
        assertEquals(1, orders(u).get(0).get("status").getAsInt());
        assertFalse(p.isFinishing());
        // Neither method opens a result screen or finishes payment.
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void couponsAreListedBoughtWithPointsAndShownAsMine() {
        // Logged out, the coupon action resolves to LoginActivity, while the coupon list action
        // opens directly.
        Intent gated = IntentUtil.getActionIntent(RuntimeEnvironment.getApplication(), new IntentBean.Builder("native:youhuiquan").build());
        assertEquals(LoginActivity.class.getName(), gated.getComponent().getClassName());
        Intent listIntent = IntentUtil.getActionIntent(RuntimeEnvironment.getApplication(), new IntentBean.Builder("native:BuyCouponList").build());
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, listIntent).setup().get();
        row(list, R.id.rv_coupon, 1).itemView.performClick();
        CouponDetailActivity detail = TestSupport.open(list, CouponDetailActivity.class);
        click(detail, R.id.pay);
        // Buying a coupon while logged out starts login instead of payment.
        TestSupport.started(detail, LoginActivity.class);

        Store.User u = TestSupport.loginAs("13900000709");
        // 150 points buys the row 1 coupon at 100 points, leaving 50.
        u.jifun = 150;
        click(detail, R.id.pay);
        TestSupport.waitFor("payment", () -> shadowOf(detail).peekNextStartedActivity() != null);
        PaymentActivity p = TestSupport.open(detail, PaymentActivity.class);
        assertEquals("积分券5元", text(p, R.id.coupon_title));
        TestSupport.waitFor("commit enabled", () -> p.findViewById(R.id.payment_commit).isEnabled());
        click(p, R.id.payment_commit);
        TestSupport.waitFor("paid", p::isFinishing);
        assertEquals(50, u.jifun);
        PayResultActivity result = TestSupport.open(p, PayResultActivity.class);
        assertEquals("查看优惠券", text(result, R.id.btn_examine_order));

        // Row 0 is free: commit is enabled at once and paying leaves the balance at 50.
        row(list, R.id.rv_coupon, 0).itemView.performClick();
        CouponDetailActivity free = TestSupport.open(list, CouponDetailActivity.class);
        click(free, R.id.pay);
        TestSupport.waitFor("payment", () -> shadowOf(free).peekNextStartedActivity() != null);
        PaymentActivity freePay = TestSupport.open(free, PaymentActivity.class);
        assertTrue(freePay.findViewById(R.id.payment_commit).isEnabled());
        click(freePay, R.id.payment_commit);
        TestSupport.waitFor("free coupon paid", freePay::isFinishing);
        assertEquals(50, u.jifun);

        click(result, R.id.btn_examine_order);
        CouponActivity mine = TestSupport.open(result, CouponActivity.class);
        // Both bought coupons are listed, the points coupon at row 1.
        TestSupport.waitFor("my coupons", () -> count(mine, R.id.rv_coupon) == 2);
        assertEquals("积分券5元", ((TextView) row(mine, R.id.rv_coupon, 1).itemView.findViewById(R.id.tv_coupon_title)).getText().toString());

        // A bare PayResultActivity; its back-to-main button starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        PayResultActivity home = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        click(home, R.id.btn_back_main);
        Intent main = TestSupport.started(home, MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
