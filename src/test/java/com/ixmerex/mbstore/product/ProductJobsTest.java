/*
 * Exercises the product page and its detail and review tabs, the shared spec popup window,
 * favourites, sharing and the own-shop cart through Robolectric. Activities are built directly
 * with intents, and each test waits until the product name or a list has loaded before clicking.
 * The spec window is a process-wide singleton and ButterKnife's click debounce is a static flag,
 * so setUp resets both before every test. Results are read back from the logged-in Store.User
 * (cart, favourites, shares), from toasts and from the intents the screens start.
 */
package com.ixmerex.mbstore.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.ui.commodity.activity.CollectActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.mbstore.ui.commodity.activity.OrderActivity;
import com.ixmerex.mbstore.ui.commodity.fragment.CommodityDetailFragment;
import com.ixmerex.mbstore.ui.commodity.fragment.CommodityEvaluateFragment;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.view.dialog.CommodityPopWindow;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Product page, its tabs and spec window, favourites, share and the own cart, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // statics outlive each test's screens: the shared spec window and ButterKnife's click gate
        CommodityPopWindow.getInstance().dismiss();
        // ButterKnife's debounce keeps a static enabled flag that a click clears until the main
        // looper runs its reset; setting it to true by reflection keeps this test's first click
        // from being swallowed.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** clicks and lets the main looper run (ButterKnife lets the next click through only then) */
    private static void click(View v) {
        v.performClick();
        TestSupport.idle();
    }

    /** the row view of this adapter position, the list laid out tall enough for every row */
    private static View row(RecyclerView rv, int position) {
        // Unlike the points helper, it does not idle, and it throws NullPointerException if no
        // holder is bound at this position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CommodityActivity product(String id) {
        CommodityActivity a = Robolectric.buildActivity(CommodityActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The product name is filled in only after the product request answers, so an empty name
        // means it has not loaded yet.
        TestSupport.waitFor("product " + id, () -> text(a, R.id.tv_commodity_name).length() > 0);
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** the spec window's content, after it was opened */
    private static View pop() throws Exception {
        TestSupport.idle();
        // The PopupWindow is a private field of CommodityPopWindow, read by reflection because the
        // class shows no getter for it in this code.
        Field f = CommodityPopWindow.class.getDeclaredField("mPopupWindow");
        f.setAccessible(true);
        PopupWindow w = (PopupWindow) f.get(CommodityPopWindow.getInstance());
        assertTrue("spec window shown", w != null && w.isShowing());
        View v = w.getContentView();
        // The content view is measured and laid out by hand so the option rows exist as children
        // for choose() to scan.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** taps the option with this text in the spec window */
    private static void choose(View pop, String option) {
        RecyclerView rv = pop.findViewById(R.id.pop_commodity_rv);
        // Only laid-out children are scanned, so pop() must have run first; the first option whose
        // text matches is clicked.
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup options = rv.getChildAt(i).findViewById(R.id.fl_spec_options);
            for (int j = 0; j < options.getChildCount(); j++) {
                if (((TextView) options.getChildAt(j)).getText().toString().equals(option)) {
                    click(options.getChildAt(j));
                    return;
                }
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static <T extends Fragment> T fragment(CommodityActivity a, Class<T> type) {
        // Returns the first attached fragment of the type, or fails the test if none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void productPageShowsImagesPriceSalesAndFreightFromTheIpLookup() {
        CommodityActivity a = product("103");
        assertEquals("纯棉四件套", text(a, R.id.tv_commodity_name));
        assertEquals("￥199.00", text(a, R.id.tv_price));
        assertTrue(text(a, R.id.tv_sell).startsWith("月销"));
        assertEquals("1/2", text(a, R.id.tv_commodity_img_sum));
        ((ViewPager) a.findViewById(R.id.vp_commodity_img)).setCurrentItem(1);
        assertEquals("2/2", text(a, R.id.tv_commodity_img_sum));
        // Freight arrives in a later request than the product and is polled for; the address shown
        // next to it comes from the same lookup.
        TestSupport.waitFor("freight", () -> text(a, R.id.tv_freight).equals("快递：8.00元"));
        assertEquals("浙江省杭州市", text(a, R.id.tv_address));
        assertFalse(a.findViewById(R.id.tv_collect).isSelected());
        CommodityActivity own = product("101");
        // Product 101 ships free, so the freight text has no amount.
        TestSupport.waitFor("freight", () -> text(own, R.id.tv_freight).equals("快递：免运费"));
    }

    @Test
    public void detailTabShowsRecommendationsThatOpenTheirProductAndReviewsOrTheBlankView() {
        CommodityActivity a = product("101");
        CommodityDetailFragment detail = fragment(a, CommodityDetailFragment.class);
        RecyclerView rv = detail.getView().findViewById(R.id.rv_commodity_detail);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        TestSupport.waitFor("recommendations", () -> adapter.getData().size() > 0);
        String first = ((com.ixmerex.mbstore.bean.RecommendBean) adapter.getItem(0)).getId();
        // Recommendations leave out the product being viewed.
        assertFalse("101".equals(first));
        // Row 0 is the header line, so row 1 is the first recommendation, adapter item 0.
        click(row(rv, 1)); // under the header line
        assertEquals(first, TestSupport.started(a, CommodityActivity.class).getStringExtra("id"));

        BaseQuickAdapter reviews = (BaseQuickAdapter) ((RecyclerView) fragment(a, CommodityEvaluateFragment.class)
                .getView().findViewById(R.id.rv_content)).getAdapter();
        TestSupport.waitFor("reviews", () -> reviews.getData().size() > 0);
        CommodityActivity none = product("104");
        BaseQuickAdapter noReviews = (BaseQuickAdapter) ((RecyclerView) fragment(none, CommodityEvaluateFragment.class)
                .getView().findViewById(R.id.rv_content)).getAdapter();
        // Product 104 has no reviews, so position 0 holds the adapter's empty view.
        TestSupport.waitFor("blank reviews", () -> noReviews.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
    }

    @Test
    public void specWindowPicksTheEntryOfTheChosenOptionsAndKeepsTheCountWithinTheLimit() throws Exception {
        CommodityActivity a = product("103");
        click(a.findViewById(R.id.rl_select_standard));
        View pop = pop();
        choose(pop, "灰色");
        choose(pop, "1.8米");
        // Picking one option from each group names the chosen entry, grey at 1.8 m, priced 229.0.
        assertEquals("已选择：“灰色 1.8米”", text(pop, R.id.tv_chose));
        assertTrue(text(pop, R.id.pop_commodity_price).contains("229.0"));
        // Clicking a chosen option again unchooses it, so the size can be switched to 1.5 m,
        // priced 199.0.
        choose(pop, "1.8米");
        choose(pop, "1.5米");
        assertEquals("已选择：“灰色 1.5米”", text(pop, R.id.tv_chose));
        assertTrue(text(pop, R.id.pop_commodity_price).contains("199.0"));
        click(pop.findViewById(R.id.pop_commodity_add));
        // Product 103 has a limit of 2: the first add goes from 1 to 2, the second is refused with
        // the limit toast.
        click(pop.findViewById(R.id.pop_commodity_add));
        assertEquals("2", text(pop, R.id.pop_commodity_count));
        assertEquals("该商品限购2件", ShadowToast.getTextOfLatestToast());
        click(pop.findViewById(R.id.pop_commodity_minus));
        // The count floors at 1: two minus clicks from 2 leave 1.
        click(pop.findViewById(R.id.pop_commodity_minus));
        assertEquals("1", text(pop, R.id.pop_commodity_count));
    }

    @Test
    public void reopenedSpecWindowShowsWhatThePageSendsAndUnchoosingAsksForASpecAgain() throws Exception {
        Store.User u = TestSupport.loginAs("13800006007");
        CommodityActivity a = product("103");
        click(a.findViewById(R.id.rl_select_standard));
        View pop = pop();
        choose(pop, "蓝色");
        choose(pop, "1.5米");
        click(pop.findViewById(R.id.pop_commodity_add));
        // Dismissing and reopening the window shows what the page holds, not fresh defaults.
        CommodityPopWindow.getInstance().dismiss();
        click(a.findViewById(R.id.rl_select_standard));
        pop = pop();
        assertEquals("已选择：“蓝色 1.5米”", text(pop, R.id.tv_chose));
        // The count of 2 set before dismissing is still there.
        assertEquals("2", text(pop, R.id.pop_commodity_count));
        click(pop.findViewById(R.id.pop_commodity_minus));
        click(pop.findViewById(R.id.pop_commodity_shopping_cart));
        TestSupport.waitFor("added", () -> u.cart.size() == 1);
        // Blue at 1.5 m is spec entry 1033, and the count taken is the 1 left after one minus
        // click.
        assertEquals("1033", u.cart.get(0).specId);
        assertEquals(1, u.cart.get(0).count);

        // Unchoosing the size leaves no complete spec, so the cart button asks for a spec again.
        choose(pop, "1.5米");
        click(pop.findViewById(R.id.pop_commodity_shopping_cart));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartNeedsASpecThenAddsItAndBuyNowOpensTheOrder() throws Exception {
        Store.User u = TestSupport.loginAs("13800006001");
        CommodityActivity a = product("101");
        click(a.findViewById(R.id.btn_add_shopping_cart));
        View pop = pop();
        // Without a chosen spec the cart button only shows the choose-a-spec toast and adds
        // nothing.
        click(pop.findViewById(R.id.pop_commodity_shopping_cart));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        choose(pop, "10片装");
        click(pop.findViewById(R.id.pop_commodity_add));
        click(pop.findViewById(R.id.pop_commodity_shopping_cart));
        TestSupport.waitFor("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, u.cart.size());
        assertEquals("1012", u.cart.get(0).specId);
        // One add click raises the count from 1 to 2 before adding, so the cart row is spec 1012
        // with count 2.
        assertEquals(2, u.cart.get(0).count);

        click(a.findViewById(R.id.btn_now_buy));
        Intent order = TestSupport.started(a, OrderActivity.class);
        assertEquals("order_now", order.getStringExtra("order_type"));
        // Buy now reuses the spec and count still chosen in the window, sending them as string
        // extras.
        assertEquals("1012", order.getStringExtra("product_bean"));
        assertEquals("2", order.getStringExtra("product_count"));
    }

    @Test
    public void cartAndBuyRefuseWhatTheServerOrTheLoginRefuses() throws Exception {
        CommodityActivity a = product("102");
        // Logged out, buy now opens LoginActivity at once, while adding to the cart goes to the
        // server and comes back refused.
        click(a.findViewById(R.id.btn_now_buy));
        TestSupport.started(a, LoginActivity.class);
        click(a.findViewById(R.id.btn_add_shopping_cart));
        choose(pop(), "正红");
        click(pop().findViewById(R.id.pop_commodity_shopping_cart));
        TestSupport.waitFor("login refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        // Logging in while the window is open lets the same window retry; this colour's entry has
        // no stock.
        TestSupport.loginAs("13800006002");
        choose(pop(), "豆沙");
        click(pop().findViewById(R.id.pop_commodity_shopping_cart));
        TestSupport.waitFor("no stock", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));

        CommodityActivity noSpec = product("105");
        // Product 105 has no specs, so the cart button adds it without opening the window.
        click(noSpec.findViewById(R.id.btn_add_shopping_cart));
        TestSupport.waitFor("spec-less added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectButtonAddsAndRemovesTheFavouriteAsTheServerAnswers() {
        Store.User u = TestSupport.loginAs("13800006003");
        CommodityActivity a = product("102");
        View collect = a.findViewById(R.id.tv_collect);
        click(collect);
        // The button's selected state follows the server's answer, so it is polled rather than
        // checked after the click.
        TestSupport.waitFor("collected", collect::isSelected);
        assertTrue(u.favorites.contains("102"));
        click(collect);
        TestSupport.waitFor("uncollected", () -> !collect.isSelected());
        assertFalse(u.favorites.contains("102"));
        u.favorites.add("102");
        // A freshly opened page reads the favourite state from the server, so adding "102"
        // directly shows as selected.
        assertTrue(product("102").findViewById(R.id.tv_collect).isSelected());
    }

    @Test
    public void shareOpensTheBoardAndReportsTheChosenChannel() {
        Store.User u = TestSupport.loginAs("13800006004");
        CommodityActivity a = product("101");
        click(a.findViewById(R.id.tv_shared));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(board);
        shadowOf(board).clickOnItem(0);
        TestSupport.waitFor("share reported", () -> u.shares.size() == 1);
    }

    @Test
    public void collectListOpensEditsSelectsAllAndDeletesOrShowsTheBlankView() {
        Store.User u = TestSupport.loginAs("13800006005");
        ActivityController<CollectActivity> page = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity a = page.get();
        RecyclerView rv = a.findViewById(R.id.rv_collect);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // With no favourites, position 0 is the empty view and the edit button stays hidden.
        TestSupport.waitFor("blank", () -> adapter.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        assertEquals(View.GONE, a.findViewById(R.id.tv_title_right).getVisibility());

        u.favorites.add("101");
        u.favorites.add("103");
        // Pause and resume reload the list, picking up the favourites added to the user directly.
        page.pause().resume(); // back on the page, the list reloads and can be edited again
        TestSupport.waitFor("favourites", () -> adapter.getData().size() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_title_right).getVisibility());
        click(row(rv, 0));
        // Favourites are listed newest first, so row 0 is "103".
        assertEquals("103", TestSupport.started(a, CommodityActivity.class).getStringExtra("id"));
        click(a.findViewById(R.id.tv_title_right));
        // Edit mode, select all, delete: every favourite goes, and the page returns to the empty
        // view with edit mode closed.
        click(a.findViewById(R.id.iv_delete_all_select));
        click(a.findViewById(R.id.tv_delete));
        TestSupport.waitFor("deleted", () -> adapter.getData().isEmpty());
        assertTrue(u.favorites.isEmpty());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
        assertEquals(View.GONE, a.findViewById(R.id.rl_delete_action).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_title_right).getVisibility());
    }

    private static void addCart(Store.User u, String productId, String specId, int count) {
        Store.CartItem c = new Store.CartItem();
        // nextId() gives each cart row its own id, which settling later sends to the order.
        c.id = Store.get().nextId();
        c.productId = productId;
        c.specId = specId;
        c.count = count;
        u.cart.add(c);
    }

    @Test
    public void ownCartListsByShopChecksCountsDeletesAndSettlesTheCheckedRows() {
        Store.User u = TestSupport.loginAs("13800006006");
        addCart(u, "101", "1011", 1);
        addCart(u, "103", "1031", 1);
        addCart(u, "102", "1021", 2);
        DoubleShoppingCartActivity a = Robolectric.buildActivity(DoubleShoppingCartActivity.class).setup().get();
        TestSupport.idle();
        // The activity starts on a web tab whose loaded HTML is checked before switching to the
        // own cart.
        String taobao = shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue("the Taobao cart tab opens first", taobao.contains("淘宝购物车"));
        click(a.findViewById(R.id.rb_choice_left));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_title_right).getVisibility());
        View f = a.findViewById(R.id.shopping_cart_fragment);
        RecyclerView rv = f.findViewById(R.id.rv_cart);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        TestSupport.waitFor("cart", () -> adapter.getData().size() == 3);
        // shop 1 rows first (101, 102), then shop 2 (103)
        assertEquals("合计：￥416.90", text(f, R.id.tv_cart_total));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.ll_cart_shop).getVisibility());
        // Only a shop's first row shows the shop header, so the second row of shop 1 hides it.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.ll_cart_shop).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.ll_cart_shop).getVisibility());

        click(row(rv, 2).findViewById(R.id.cb_cart_shop));
        // Unchecking shop 2 drops 103: 416.90 − 199.00 = 217.90.
        TestSupport.waitFor("shop 2 unchecked", () -> text(f, R.id.tv_cart_total).equals("合计：￥217.90"));
        click(row(rv, 0).findViewById(R.id.tv_cart_add));
        TestSupport.waitFor("count 2", () -> text(f, R.id.tv_cart_total).equals("合计：￥257.80"));
        click(row(rv, 1).findViewById(R.id.tv_cart_add));
        // 102 goes from 2 to 3: 257.80 + 89.00 = 346.80; a fourth is refused because its limit is
        // 3.
        TestSupport.waitFor("count 3", () -> text(f, R.id.tv_cart_total).equals("合计：￥346.80"));
        click(row(rv, 1).findViewById(R.id.tv_cart_add));
        TestSupport.waitFor("limit", () -> "该商品限购3件".equals(ShadowToast.getTextOfLatestToast()));
        click(f.findViewById(R.id.cb_cart_all));
        // Everything checked: 2×39.90 + 3×89.00 + 199.00 = 545.80.
        TestSupport.waitFor("all checked", () -> text(f, R.id.tv_cart_total).equals("合计：￥545.80"));
        assertTrue(((android.widget.CheckBox) f.findViewById(R.id.cb_cart_all)).isChecked());
        click(f.findViewById(R.id.cb_cart_all));
        TestSupport.waitFor("all unchecked", () -> text(f, R.id.tv_cart_total).equals("合计：￥0.00"));
        click(f.findViewById(R.id.tv_cart_commit));
        // Settling with nothing checked only shows the choose-goods toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(row(rv, 1).findViewById(R.id.cb_cart));
        // Only the 102 row checked: 3×89.00 = 267.00.
        TestSupport.waitFor("one checked", () -> text(f, R.id.tv_cart_total).equals("合计：￥267.00"));

        click(a.findViewById(R.id.tv_title_right));
        // In edit mode the commit button deletes instead of settling, removing the checked 102 row
        // from the server cart.
        assertEquals("删除", text(f, R.id.tv_cart_commit));
        click(f.findViewById(R.id.tv_cart_commit));
        TestSupport.waitFor("deleted", () -> adapter.getData().size() == 2);
        assertEquals(2, u.cart.size());
        click(a.findViewById(R.id.tv_title_right));
        click(f.findViewById(R.id.cb_cart_all));
        // The two rows left: 2×39.90 + 199.00 = 278.80.
        TestSupport.waitFor("rest checked", () -> text(f, R.id.tv_cart_total).equals("合计：￥278.80"));
        click(f.findViewById(R.id.tv_cart_commit));
        Intent order = TestSupport.started(a, OrderActivity.class);
        assertEquals("order_cart", order.getStringExtra("order_type"));
        // A cart order sends the ids of the checked cart rows, joined with commas in list order.
        assertEquals(u.cart.get(0).id + "," + u.cart.get(1).id, order.getStringExtra("product_bean"));
    }
}
