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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
import java.util.List;

/** My orders: the tabs, the actions by status, the order detail, logistics and the review. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** An order of the user on the stand-in: two of product 101 at 39.9 and one of 102 at 99 */
    private static JsonObject order(String phone, int status) {
        JsonObject o = new JsonObject();
        String id = Store.get().nextId();
        o.addProperty("id", id);
        o.addProperty("userPhone", phone);
        o.addProperty("status", status);
        o.addProperty("jifunpayMoney", 30);
        JsonArray items = new JsonArray();
        items.add(item("101", "5片装", 2, 39.9));
        items.add(item("102", "正红色", 1, 99));
        o.add("items", items);
        if (status >= 3) {
            o.addProperty("expressNum", "SF" + id);
            o.addProperty("expressCompany", "顺丰速运");
            o.addProperty("sendTime", System.currentTimeMillis());
        }
        Store.get().orders.put(id, o);
        return o;
    }

    private static JsonObject item(String productId, String specs, int num, double price) {
        JsonObject x = new JsonObject();
        x.addProperty("productId", productId);
        x.addProperty("specsName", specs);
        x.addProperty("buyNum", num);
        x.addProperty("salePrice", price);
        return x;
    }

    private static MyOrderActivity myOrders() {
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        TestSupport.idle();
        return a;
    }

    /** The tab at position, shown, once its first page has loaded */
    private static RecyclerView tab(MyOrderActivity a, int position) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(position);
        TestSupport.idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NativeOrderContentFragment && f.getUserVisibleHint()) {
                RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
                TestSupport.waitFor("tab " + position, () -> !f.getView().<android.support.v4.widget.SwipeRefreshLayout>findViewById(R.id.swipe_refresh_layout).isRefreshing());
                return rv;
            }
        }
        throw new AssertionError("no tab " + position);
    }

    private static List<NativeOrderBean> orders(RecyclerView rv) {
        return ((BaseQuickAdapter<NativeOrderBean, ?>) rv.getAdapter()).getData();
    }

    /** Lays the list out around position and answers that row */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_common_dialog_right).performClick();
    }

    @Test
    public void mineOpensSevenTabsPagedByStatusAndARowOpensItsDetail() {
        String phone = "13800008001";
        TestSupport.loginAs(phone);
        for (int i = 0; i < 12; i++) order(phone, i < 3 ? 1 : 6);
        JsonObject newest = order(phone, 3);
        order("13800008099", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        click(main.findViewById(R.id.rb_me));
        click(main.findViewById(R.id.mine_my_order));
        MyOrderActivity a = TestSupport.open(main, MyOrderActivity.class);

        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("待评论", pager.getAdapter().getPageTitle(4));
        RecyclerView all = tab(a, 0);
        assertEquals(10, orders(all).size());
        assertEquals(newest.get("id").getAsString(), orders(all).get(0).getId());
        row(all, 10);
        TestSupport.waitFor("the second page", () -> orders(all).size() == 13);
        assertEquals(3, orders(tab(a, 1)).size());
        assertEquals(1, orders(tab(a, 3)).size());
        assertEquals(0, orders(tab(a, 4)).size());
        assertEquals(9, orders(tab(a, 6)).size());

        RecyclerView shipped = tab(a, 3);
        View r = row(shipped, 0);
        assertEquals("共3件商品 合计：￥178.8", ((TextView) r.findViewById(R.id.native_order_count_and_price)).getText().toString());
        assertEquals("番茄自营店", ((TextView) r.findViewById(R.id.native_order_shop)).getText().toString());
        r.performClick();
        Intent detailIntent = TestSupport.started(a, OrderDetailActivity.class);
        assertEquals(newest.get("id").getAsString(), detailIntent.getStringExtra("id"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        RecyclerView goods = detail.findViewById(R.id.recycler_view);
        TestSupport.waitFor("the detail", () -> goods.getAdapter().getItemCount() == 2);
        View first = row(goods, 0);
        assertEquals("补水保湿面膜", ((TextView) first.findViewById(R.id.order_detail_name)).getText().toString());
        assertEquals("5片装", ((TextView) first.findViewById(R.id.order_detail_spec)).getText().toString());
        assertEquals("x2", ((TextView) first.findViewById(R.id.order_detail_count)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.order_detail_single_price)).getText().toString().contains("39.9"));
        assertEquals("共3件商品 合计：￥178.8  积分：30", ((TextView) detail.findViewById(R.id.tv_order_total)).getText().toString());
    }

    @Test
    public void unpaidOrderIsCancelledAfterConfirmingOrPaidOnThePaymentScreen() {
        String phone = "13800008002";
        TestSupport.loginAs(phone);
        JsonObject older = order(phone, 1), newer = order(phone, 1);
        MyOrderActivity a = myOrders();
        RecyclerView all = tab(a, 0), unpaid = tab(a, 1);
        assertEquals(2, orders(unpaid).size());

        row(unpaid, 0).findViewById(R.id.native_order_left_btn).performClick();
        confirmDialog();
        TestSupport.waitFor("the cancel", () -> orders(unpaid).size() == 1);
        assertEquals(4, newer.get("status").getAsInt());
        TestSupport.waitFor("the other tabs reload", () -> orders(all).get(0).getOrderStatus() == 4);
        assertEquals(older.get("id").getAsString(), orders(unpaid).get(0).getId());
        assertEquals(newer.get("id").getAsString(), orders(tab(a, 5)).get(0).getId());

        RecyclerView unpaidAgain = tab(a, 1);
        row(unpaidAgain, 0).findViewById(R.id.native_order_right_btn).performClick();
        TestSupport.waitFor("the payment screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = TestSupport.started(a, PaymentActivity.class);
        OrderToPayBean bean = (OrderToPayBean) pay.getSerializableExtra("orderToPayBean");
        assertEquals(older.get("id").getAsString(), bean.getOrderId());
        assertEquals(178.8, bean.getPayMoney(), 0.001);
        assertEquals(30, pay.getIntExtra("jifen", 0));

        older.addProperty("status", 2);
        row(unpaidAgain, 0).findViewById(R.id.native_order_left_btn).performClick();
        confirmDialog();
        TestSupport.waitFor("the refusal", () -> "只能取消待付款的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, older.get("status").getAsInt());
    }

    @Test
    public void shippedOrderShowsItsLogisticsThenReceiptMovesItToReviewWhichOpensTheCommentScreen() {
        String phone = "13800008003";
        TestSupport.loginAs(phone);
        JsonObject o = order(phone, 3);
        MyOrderActivity a = myOrders();
        RecyclerView shipped = tab(a, 3);

        row(shipped, 0).findViewById(R.id.native_order_left_btn).performClick();
        LogisticsActivity logistics = TestSupport.open(a, LogisticsActivity.class);
        assertEquals("顺丰速运 运单号：SF" + o.get("id").getAsString(),
                ((TextView) logistics.findViewById(R.id.tv_express)).getText().toString());
        RecyclerView lines = logistics.findViewById(R.id.recycler_view);
        TestSupport.waitFor("the tracking lines", () -> lines.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) row(lines, 1).findViewById(R.id.tv_context)).getText().toString().contains("已揽收"));
        Robolectric.buildActivity(LogisticsActivity.class, new Intent().putExtra("id", "SF1").putExtra("type", "顺丰速运")).setup();
        TestSupport.waitFor("the unknown waybill", () -> "没有该运单的物流信息".equals(ShadowToast.getTextOfLatestToast()));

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
        String phone = "13800008004";
        TestSupport.loginAs(phone);
        JsonObject o = order(phone, 5);
        MyOrderActivity a = myOrders();
        RecyclerView toReview = tab(a, 4);
        row(toReview, 0).findViewById(R.id.native_order_left_evaluate_btn).performClick();
        CommentActivity c = TestSupport.open(a, CommentActivity.class);
        RecyclerView imgs = c.findViewById(R.id.rv_img);
        List<CommentImageBean> tiles = ((BaseQuickAdapter<CommentImageBean, ?>) imgs.getAdapter()).getData();

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File one = new File(dir, "one.jpg"), two = new File(dir, "two.jpg"), late = new File(dir, "late.jpg");
        write(one, 3000);
        write(two, 5000);
        row(imgs, 0).performClick();
        Intent picker = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(one));
        clip.addItem(new ClipData.Item(Uri.fromFile(two)));
        clip.addItem(new ClipData.Item(Uri.fromFile(late)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(c).receiveResult(picker, Activity.RESULT_OK, picked);
        TestSupport.waitFor("the uploads", () -> tiles.get(0).getStatus() == 3 && tiles.get(1).getStatus() == 3 && tiles.get(2).getStatus() == -1);
        assertEquals("100.0", tiles.get(0).getProgress());
        assertEquals("上传失败\n点击重试", ((TextView) row(imgs, 2).findViewById(R.id.tv_progress_num)).getText().toString());
        assertEquals("3/5", ((TextView) row(imgs, 3).findViewById(R.id.tv_image_size)).getText().toString());

        ((EditText) c.findViewById(R.id.et_content)).setText("");
        click(c.findViewById(R.id.tv_title_right));
        assertEquals("未填写评论！", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.et_content)).setText("面膜很好用");
        click(c.findViewById(R.id.tv_title_right));
        assertEquals("图片没上传完成！", ShadowToast.getTextOfLatestToast());

        write(late, 1000);
        row(imgs, 2).performClick();
        TestSupport.waitFor("the retry", () -> tiles.get(2).getStatus() == 3);
        row(imgs, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(3, tiles.size());
        ((RatingBar) c.findViewById(R.id.strategy_rating_bar)).setRating(4);
        ((RatingBar) c.findViewById(R.id.rb_service)).setRating(3);
        ((RatingBar) c.findViewById(R.id.rb_shop)).setRating(5);
        ((CheckBox) c.findViewById(R.id.cb_gone)).setChecked(true);
        click(c.findViewById(R.id.tv_title_right));
        TestSupport.waitFor("the publish", c::isFinishing);
        TestSupport.started(c, CommentSucceedActivity.class);

        Store.Comment review = Store.get().comments.get(Store.get().comments.size() - 1);
        assertEquals("101", review.productId);
        assertEquals("匿名用户", review.userNick);
        assertEquals(4, review.shopStarts);
        assertEquals("面膜很好用", review.reviewContent);
        assertEquals(AliOssManager.getObjectUrl(tiles.get(0).getFileName()), review.reviewImg1);
        assertEquals(AliOssManager.getObjectUrl(tiles.get(1).getFileName()), review.reviewImg2);
        assertNull(review.reviewImg3);
        assertEquals(1000, Store.get().uploads.get("mbstore/" + tiles.get(1).getFileName()).length);
        assertEquals(6, o.get("status").getAsInt());
        assertEquals("3", o.get("serviceScore").getAsString());
        assertEquals("5", o.get("shopScore").getAsString());
        TestSupport.waitFor("the review tab reload", () -> orders(toReview).isEmpty());

        CommodityActivity product = Robolectric.buildActivity(CommodityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityActivity.class).putExtra("id", "101")).setup().get();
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
        CommentSucceedActivity done = Robolectric.buildActivity(CommentSucceedActivity.class).setup().get();
        done.findViewById(R.id.btn_finish).performClick();
        assertTrue(done.isFinishing());
    }

    /** a click, then the main looper runs (ButterKnife's click debounce is lifted there) */
    private static void click(View v) {
        v.performClick();
        TestSupport.idle();
    }

    private static void write(File f, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }
}
