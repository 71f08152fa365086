/*
 * Robolectric tests walk the my-orders flow against the backend Store: the tab list, the actions
 * offered by order status, the order detail, logistics, and the review with image uploads. buy()
 * creates each order through the real OrderActivity and, when asked, PaymentActivity. It returns
 * the Store's JsonObject for the order so tests can read or change its status directly, and ship()
 * does the seller's part. tab() selects a ViewPager page and waits for that page's first load,
 * row() lays out a list so a row can be clicked, and confirmDialog() accepts the confirmation that
 * the cancel and receipt actions open.
 */
package com.ixmerex.mbstore.myorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.bean.CommentImageBean;
import com.ixmerex.mbstore.bean.EvaluateBean;
import com.ixmerex.mbstore.bean.NativeOrderBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.net.AliOssManager;
import com.ixmerex.mbstore.ui.commodity.activity.CommentActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CommentSucceedActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.commodity.activity.OrderActivity;
import com.ixmerex.mbstore.ui.commodity.activity.PaymentActivity;
import com.ixmerex.mbstore.ui.commodity.fragment.CommodityEvaluateFragment;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.mine.activity.LogisticsActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyOrderActivity;
import com.ixmerex.mbstore.ui.mine.activity.OrderDetailActivity;
import com.ixmerex.mbstore.ui.mine.fragment.NativeOrderContentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My orders: the tabs, the actions by status, the order detail, logistics and the review. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // Grants the phone-state and storage permissions to the test application before any screen
        // is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** An order made in the app: buy-now (one "specIdxcount") or the cart opens OrderActivity, "order now", points if pay */
    private static JsonObject buy(Store.User u, boolean pay, String... lines) {
        // Each phone gets one default address the first time it buys; computeIfAbsent leaves a
        // phone's existing addresses alone.
        Store.get().addresses.computeIfAbsent(u.phone, k -> new ArrayList<>(Collections.singletonList(new JsonParser().parse(
                "{id:'a1',name:'张三',phone:'" + k + "',isDefault:1}").getAsJsonObject())));
        // A line has the form "specIdxcount", so "1011x2" splits into spec 1011 and count 2. The
        // first line fills the buy-now extras even for a cart order, where order_type and
        // product_bean are then overwritten below.
        String[] one = lines[0].split("x");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("order_type", "order_now").putExtra("product_bean", one[0]).putExtra("product_count", one[1]);
        if (lines.length > 1) {
            for (String l : lines) {
                // For a cart order each line becomes a cart item whose id is the whole line, so
                // the comma-joined lines passed as product_bean are cart item ids.
                Store.CartItem c = new Store.CartItem();
                c.id = l;
                c.specId = l.split("x")[0];
                c.count = Integer.parseInt(l.split("x")[1]);
                u.cart.add(c);
            }
            in.putExtra("order_type", "order_cart").putExtra("product_bean", String.join(",", lines));
        }
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, in).setup().get();
        // The order screen is ready once the address row is visible and the amount to pay has
        // text.
        TestSupport.waitFor("order", () -> a.findViewById(R.id.order_address_rl).getVisibility() == View.VISIBLE
                && a.<TextView>findViewById(R.id.order_commodity_actual_pay).length() > 0);
        click(a.findViewById(R.id.order_commodity_order_now));
        TestSupport.waitFor("payment", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The points balance is set before PaymentActivity is built, so the payment screen loads
        // with 500 available.
        if (pay) u.jifun = 500;
        PaymentActivity p = TestSupport.open(a, PaymentActivity.class);
        // The order is looked up in the Store by the id the payment screen received. The object
        // returned is the one the Store's map holds, so later status changes made there show up in
        // it, and changes made to it reach the Store.
        JsonObject o = Store.get().orders.get(((OrderToPayBean) p.getIntent().getSerializableExtra("orderToPayBean")).getOrderId());
        if (pay) {
            TestSupport.waitFor("balance", () -> p.findViewById(R.id.payment_commit).isEnabled());
            click(p.findViewById(R.id.payment_commit));
            // Paying moves the order to status 2, and the payment screen then starts a next
            // screen.
            TestSupport.waitFor("paid", () -> o.get("status").getAsInt() == 2 && shadowOf(p).getNextStartedActivity() != null);
        }
        return o;
    }

    /** Shipping is the seller's side, which the app doesn't do: set in Store */
    private static void ship(JsonObject o) {
        // Status 3 is what the shipped tab lists. The waybill is SF followed by the order id, and
        // the logistics screen shows it after the company name.
        o.addProperty("status", 3);
        o.addProperty("expressNum", "SF" + o.get("id").getAsString());
        o.addProperty("expressCompany", "顺丰速运");
        o.addProperty("sendTime", System.currentTimeMillis());
    }

    private static MyOrderActivity myOrders() {
        // Builds the orders screen directly, not through the me tab, and idles so its tabs are
        // created.
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        TestSupport.idle();
        return a;
    }

    /** The tab at position, shown, once its first page has loaded */
    private static RecyclerView tab(MyOrderActivity a, int position) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(position);
        // Idling lets the pager attach the selected page before the fragments are searched.
        TestSupport.idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The fragment with a true user-visible hint is taken as the one for position.
            if (f instanceof NativeOrderContentFragment && f.getUserVisibleHint()) {
                RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
                // The first page has loaded once the swipe-refresh indicator stops. The list
                // returned stays in use while other tabs are shown, so later waits see its
                // reloads.
                TestSupport.waitFor("tab " + position, () -> !f.getView().<android.support.v4.widget.SwipeRefreshLayout>findViewById(R.id.swipe_refresh_layout).isRefreshing());
                return rv;
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /**
     * Reads the adapter's data on each call, so waits that call it again see reloads.
     */
    private static List<NativeOrderBean> orders(RecyclerView rv) {
        return ((BaseQuickAdapter<NativeOrderBean, ?>) rv.getAdapter()).getData();
    }

    /** Lays the list out around position and answers that row */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // This throws a NullPointerException when no holder exists at position, so callers must
        // pass a position that the 480x800 layout reaches.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The right button of the common dialog is the confirming one in both the cancel and the
        // receipt flows.
        dialog.findViewById(R.id.tv_common_dialog_right).performClick();
    }

    @Test
    public void mineOpensSevenTabsPagedByStatusAndARowOpensItsDetail() {
        // An order bought first by another user must not show up in this user's lists.
        buy(TestSupport.loginAs("13800008099"), false, "1041x1");
        Store.User u = TestSupport.loginAs("13800008001");
        // This user ends with 12 orders: 9 unpaid, one paid, one paid and shipped, and, newest, an
        // unpaid cart order of 1011x2 and 1051x1.
        for (int i = 0; i < 9; i++) buy(u, false, "1041x1");
        buy(u, true, "1051x1");
        ship(buy(u, true, "1051x1"));
        JsonObject newest = buy(u, false, "1011x2", "1051x1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        click(main.findViewById(R.id.rb_me));
        click(main.findViewById(R.id.mine_my_order));
        MyOrderActivity a = TestSupport.open(main, MyOrderActivity.class);

        ViewPager pager = a.findViewById(R.id.view_pager);
        // The tabs as the tests use them: 0 all, 1 unpaid, 2 paid, 3 shipped, 4 to review, and 5
        // holds cancelled orders.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("待评论", pager.getAdapter().getPageTitle(4));
        // The all tab pages by 10, so its first page is the 10 newest, led by the cart order.
        // Laying out position 10 binds the footer, which loads the remaining 2.
        RecyclerView all = tab(a, 0);
        assertEquals(10, orders(all).size());
        assertEquals(newest.get("id").getAsString(), orders(all).get(0).getId());
        row(all, 10);
        TestSupport.waitFor("the second page", () -> orders(all).size() == 12);
        // The paid and the shipped order each land in their own tab, and nothing awaits review
        // yet. The unpaid tab's first page is the 9 single orders plus the cart order.
        assertEquals(1, orders(tab(a, 2)).size());
        assertEquals(1, orders(tab(a, 3)).size());
        assertEquals(0, orders(tab(a, 4)).size());
        RecyclerView unpaid = tab(a, 1);
        assertEquals(10, orders(unpaid).size());

        View r = row(unpaid, 0);
        // The cart order's row counts items (2 + 1 = 3) and shows the order total.
        assertEquals("共3件商品 合计：￥79.8", text(r.findViewById(R.id.native_order_count_and_price)));
        assertEquals("番茄自营店", text(r.findViewById(R.id.native_order_shop)));
        r.performClick();
        Intent detailIntent = TestSupport.started(a, OrderDetailActivity.class);
        assertEquals(newest.get("id").getAsString(), detailIntent.getStringExtra("id"));
        // The detail is built from the intent the row started. Its goods list has one line per
        // product, and the first is the 1011 spec bought twice.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        RecyclerView goods = detail.findViewById(R.id.recycler_view);
        TestSupport.waitFor("the detail", () -> goods.getAdapter().getItemCount() == 2);
        View first = row(goods, 0);
        assertEquals("补水保湿面膜", text(first.findViewById(R.id.order_detail_name)));
        assertEquals("5片装", text(first.findViewById(R.id.order_detail_spec)));
        assertEquals("x2", text(first.findViewById(R.id.order_detail_count)));
        assertTrue(text(first.findViewById(R.id.order_detail_single_price)).contains("39.9"));
        assertEquals("共3件商品 合计：￥79.8  积分：500", text(detail.findViewById(R.id.tv_order_total)));
    }

    @Test
    public void unpaidOrderIsCancelledAfterConfirmingOrPaidOnThePaymentScreen() {
        Store.User u = TestSupport.loginAs("13800008002");
        // older is the cart order and newer the single 1041x1 order; the unpaid tab lists newest
        // first, so row 0 is newer.
        JsonObject older = buy(u, false, "1011x2", "1051x1"), newer = buy(u, false, "1041x1");
        MyOrderActivity a = myOrders();
        RecyclerView all = tab(a, 0), unpaid = tab(a, 1);
        assertEquals(2, orders(unpaid).size());

        // An unpaid row's left button cancels after confirmation: the order becomes status 4 and
        // leaves the unpaid tab, and the other tabs reload.
        row(unpaid, 0).findViewById(R.id.native_order_left_btn).performClick();
        confirmDialog();
        TestSupport.waitFor("the cancel", () -> orders(unpaid).size() == 1);
        assertEquals(4, newer.get("status").getAsInt());
        TestSupport.waitFor("the other tabs reload", () -> orders(all).get(0).getOrderStatus() == 4);
        assertEquals(older.get("id").getAsString(), orders(unpaid).get(0).getId());
        assertEquals(newer.get("id").getAsString(), orders(tab(a, 5)).get(0).getId());

        RecyclerView unpaidAgain = tab(a, 1);
        // An unpaid row's right button opens PaymentActivity with the order id, 79.8 to pay and
        // 500 in the jifen extra.
        row(unpaidAgain, 0).findViewById(R.id.native_order_right_btn).performClick();
        TestSupport.waitFor("the payment screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = TestSupport.started(a, PaymentActivity.class);
        OrderToPayBean bean = (OrderToPayBean) pay.getSerializableExtra("orderToPayBean");
        assertEquals(older.get("id").getAsString(), bean.getOrderId());
        assertEquals(79.8, bean.getPayMoney(), 0.001);
        assertEquals(500, pay.getIntExtra("jifen", 0));

        older.addProperty("status", 2); // paid meanwhile from another device: the list here is stale
        // Cancelling from the stale row is refused with a toast from the status check, and the
        // status stays 2.
        row(unpaidAgain, 0).findViewById(R.id.native_order_left_btn).performClick();
        confirmDialog();
        TestSupport.waitFor("the refusal", () -> "只能取消待付款的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, older.get("status").getAsInt());
    }

    @Test
    public void shippedOrderShowsItsLogisticsThenReceiptMovesItToReviewWhichOpensTheCommentScreen() {
        // A paid order, shipped in the Store, shows in tab 3.
        JsonObject o = buy(TestSupport.loginAs("13800008003"), true, "1051x1");
        ship(o);
        MyOrderActivity a = myOrders();
        RecyclerView shipped = tab(a, 3);

        // On a shipped row the left button opens logistics, headed by company and waybill, which
        // loads two tracking lines.
        row(shipped, 0).findViewById(R.id.native_order_left_btn).performClick();
        LogisticsActivity logistics = TestSupport.open(a, LogisticsActivity.class);
        assertEquals("顺丰速运 运单号：SF" + o.get("id").getAsString(), text(logistics.findViewById(R.id.tv_express)));
        RecyclerView lines = logistics.findViewById(R.id.recycler_view);
        TestSupport.waitFor("the tracking lines", () -> lines.getAdapter().getItemCount() == 2);
        assertTrue(text(row(lines, 1).findViewById(R.id.tv_context)).contains("已揽收"));
        // A second logistics screen for the unknown waybill SF1 must report that no tracking
        // exists.
        Robolectric.buildActivity(LogisticsActivity.class, new Intent().putExtra("id", "SF1").putExtra("type", "顺丰速运")).setup();
        TestSupport.waitFor("the unknown waybill", () -> "没有该运单的物流信息".equals(ShadowToast.getTextOfLatestToast()));

        // The right button confirms receipt. After the dialog the order is status 5, leaves the
        // shipped tab and appears in tab 4, whose evaluate button starts CommentActivity with the
        // order as bean.
        row(shipped, 0).findViewById(R.id.native_order_right_btn).performClick();
        confirmDialog();
        TestSupport.waitFor("the receipt", () -> orders(shipped).isEmpty());
        assertEquals(5, o.get("status").getAsInt());
        RecyclerView toReview = tab(a, 4);
        assertEquals(1, orders(toReview).size());
        row(toReview, 0).findViewById(R.id.native_order_left_evaluate_btn).performClick();
        Intent comment = TestSupport.started(a, CommentActivity.class);
        assertEquals(o.get("id").getAsString(), ((NativeOrderBean) comment.getSerializableExtra("bean")).getId());
    }

    @Test
    public void reviewWithRatingsAnonymityAndUploadedImagesIsPublishedAndTheTabReloads() throws Exception {
        JsonObject o = buy(TestSupport.loginAs("13800008004"), true, "1051x1");
        ship(o);
        MyOrderActivity a = myOrders();
        // Receipt is confirmed first so that the order reaches the review tab.
        row(tab(a, 3), 0).findViewById(R.id.native_order_right_btn).performClick();
        confirmDialog();
        RecyclerView toReview = tab(a, 4);
        TestSupport.waitFor("the receipt", () -> orders(toReview).size() == 1);
        row(toReview, 0).findViewById(R.id.native_order_left_evaluate_btn).performClick();
        CommentActivity c = TestSupport.open(a, CommentActivity.class);
        RecyclerView imgs = c.findViewById(R.id.rv_img);
        // tiles is the image adapter's data: the picked images followed by one more tile (row 3,
        // which shows 3/5). That is why deleting one of the three images leaves 3 entries.
        List<CommentImageBean> tiles = ((BaseQuickAdapter<CommentImageBean, ?>) imgs.getAdapter()).getData();

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File one = new File(dir, "one.jpg"), two = new File(dir, "two.jpg"), late = new File(dir, "late.jpg");
        // one.jpg (3000 bytes) and two.jpg (5000 bytes) exist before picking. late.jpg is not
        // written yet, so its upload fails.
        write(one, 3000);
        write(two, 5000);
        // Tapping the first tile asks for images with ACTION_GET_CONTENT; the result hands back
        // all three files as ClipData items.
        row(imgs, 0).performClick();
        Intent picker = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(one));
        clip.addItem(new ClipData.Item(Uri.fromFile(two)));
        clip.addItem(new ClipData.Item(Uri.fromFile(late)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(c).receiveResult(picker, Activity.RESULT_OK, picked);
        // A tile reports status 3 once uploaded, with progress 100.0, and -1 for the missing
        // late.jpg.
        TestSupport.waitFor("the uploads", () -> tiles.get(0).getStatus() == 3 && tiles.get(1).getStatus() == 3 && tiles.get(2).getStatus() == -1);
        assertEquals("100.0", tiles.get(0).getProgress());
        TestSupport.waitFor("the failed tile redrawn", () -> "上传失败\n点击重试".equals(text(row(imgs, 2).findViewById(R.id.tv_progress_num))));
        assertEquals("3/5", text(row(imgs, 3).findViewById(R.id.tv_image_size)));

        ((EditText) c.findViewById(R.id.et_content)).setText("");
        // Publishing checks the text first, so an empty review gets the missing-comment toast;
        // with text present, the failed tile then gets the upload-not-finished toast.
        click(c.findViewById(R.id.tv_title_right));
        assertEquals("未填写评论！", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.et_content)).setText("面膜很好用");
        click(c.findViewById(R.id.tv_title_right));
        assertEquals("图片没上传完成！", ShadowToast.getTextOfLatestToast());

        // Writing late.jpg (1000 bytes) and then tapping its failed tile retries the upload.
        write(late, 1000);
        row(imgs, 2).performClick();
        TestSupport.waitFor("the retry", () -> tiles.get(2).getStatus() == 3);
        // Deleting tile 1 (two.jpg) moves late.jpg to index 1, so the review's second image is
        // late.jpg, which its 1000-byte upload confirms.
        row(imgs, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(3, tiles.size());
        ((RatingBar) c.findViewById(R.id.strategy_rating_bar)).setRating(4);
        ((RatingBar) c.findViewById(R.id.rb_service)).setRating(3);
        ((RatingBar) c.findViewById(R.id.rb_shop)).setRating(5);
        ((CheckBox) c.findViewById(R.id.cb_gone)).setChecked(true);
        // The first rating bar (4) becomes the review's shopStarts, while service (3) and shop (5)
        // become the order's scores. The checked cb_gone publishes the review as 匿名用户.
        click(c.findViewById(R.id.tv_title_right));
        TestSupport.waitFor("the publish", c::isFinishing);
        TestSupport.started(c, CommentSucceedActivity.class);

        // The newest Store comment is this review. Its image URLs follow tile order, and the third
        // stays null because only two images remain.
        Store.Comment review = Store.get().comments.get(Store.get().comments.size() - 1);
        assertEquals("105", review.productId);
        assertEquals("匿名用户", review.userNick);
        assertEquals(4, review.shopStarts);
        assertEquals("面膜很好用", review.reviewContent);
        assertEquals(AliOssManager.getObjectUrl(tiles.get(0).getFileName()), review.reviewImg1);
        assertEquals(AliOssManager.getObjectUrl(tiles.get(1).getFileName()), review.reviewImg2);
        assertNull(review.reviewImg3);
        assertEquals(1000, Store.get().uploads.get("mbstore/" + tiles.get(1).getFileName()).length);
        // Publishing moves the order to status 6 and empties the review tab.
        assertEquals(6, o.get("status").getAsInt());
        assertEquals("3", o.get("serviceScore").getAsString());
        assertEquals("5", o.get("shopScore").getAsString());
        TestSupport.waitFor("the review tab reload", () -> orders(toReview).isEmpty());

        // The page of product 105 lists the new review first in its review tab, once that fragment
        // has a view.
        CommodityActivity product = Robolectric.buildActivity(CommodityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityActivity.class).putExtra("id", "105")).setup().get();
        TestSupport.waitFor("the product's review tab", () -> {
            for (Fragment f : product.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommodityEvaluateFragment && f.getView() != null) {
                    List<EvaluateBean> list = ((BaseQuickAdapter<EvaluateBean, ?>) f.getView().<RecyclerView>findViewById(R.id.rv_content).getAdapter()).getData();
                    return !list.isEmpty() && "面膜很好用".equals(list.get(0).getReviewContent()) && "匿名用户".equals(list.get(0).getUserNick());
                }
            }
            return false;
        });
    }

    @Test
    public void commentSucceededButtonReturns() {
        // Built without extras; the finish button only has to end the screen.
        CommentSucceedActivity done = Robolectric.buildActivity(CommentSucceedActivity.class).setup().get();
        done.findViewById(R.id.btn_finish).performClick();
        assertTrue(done.isFinishing());
    }

    /** a click, then the main looper runs (ButterKnife's click debounce is lifted there) */
    private static void click(View v) {
        v.performClick();
        TestSupport.idle();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Writes size zero bytes; only the length matters, as the upload check reads back 1000.
     */
    private static void write(File f, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }
}
