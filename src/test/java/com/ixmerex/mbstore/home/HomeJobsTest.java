/*
 * Exercises the home screens under Robolectric: the main screen's tabs and their nested category
 * fragments, search, the list screens opened through `IntentUtil` routes, rank, the web pages and
 * the start-up dialogs. Routes are built with `IntentUtil.getActionIntent` from an `IntentBean`,
 * so screens open with the extras a routed link gives them. The helpers find adapters and
 * fragments, wait with `TestSupport.waitFor` for loads that finish after a call returns, and
 * offset by the adapter's header rows before clicking a data row. Counts, ids and titles come from
 * the data `Store` provides after `setUp`, and the start-up test edits `Store.get().seed` directly
 * to steer `MainActivity`'s choice of dialog.
 */
package com.ixmerex.mbstore.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.mbstore.ui.common.activity.AliH5Activity;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;
import com.ixmerex.mbstore.ui.main.activity.MagicActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.main.fragment.HomeItemFragment;
import com.ixmerex.mbstore.ui.main.fragment.HomeTypeFragment;
import com.ixmerex.mbstore.ui.rank.activity.RankActivity;
import com.ixmerex.mbstore.ui.search.activity.SearchActivity;
import com.ixmerex.mbstore.util.IntentUtil;
import com.ixmerex.mbstore.view.dialog.AdDialog;
import com.ixmerex.mbstore.view.dialog.UpdateDialog;
import com.ixmerex.mbstore.view.widget.BlankView;
import com.mbstore.ixmerex.baselib.common.BaseConstant;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Home tabs, search, coupon lists, rank, own-product list, web pages and the start-up checks, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs before every test so each one starts from what `TestSupport.backend()` provides.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Each call builds a fresh `MainActivity`; the start-up test relies on this to run the
     * start-up checks twice.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return main;
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        return a;
    }

    /**
     * Produces the same intent an action link with this bean would start.
     */
    private static Intent route(IntentBean bean) {
        return IntentUtil.getActionIntent(RuntimeEnvironment.getApplication(), bean);
    }

    /**
     * Raw `BaseQuickAdapter`, because the screens' adapters hold different item types.
     */
    private static BaseQuickAdapter adapter(View root, int id) {
        return (BaseQuickAdapter) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** waits for at least n rows, then clicks the data row i */
    private static void clickRow(View root, int id, int n, int i) {
        RecyclerView rv = root.findViewById(id);
        // Waits on the data count rather than the item count, because the adapter's count also
        // includes header and footer rows.
        TestSupport.waitFor(n + " rows", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() >= n);
        int header = ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount();
        // Data row i sits at adapter position i plus the header rows. For example, with one
        // header, data row 2 is position 3. Scrolling first makes that position laid out so it
        // gets a holder.
        rv.scrollToPosition(i + header);
        TestSupport.waitFor("row " + i, () -> rv.findViewHolderForAdapterPosition(i + header) != null);
        rv.findViewHolderForAdapterPosition(i + header).itemView.performClick();
        // Lets the work the click posted, such as starting an activity, run before the caller
        // checks for it.
        TestSupport.idle();
    }

    /** scrolls to the footer so the adapter asks for the next page, and waits for n rows */
    private static void loadMore(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        // The last position is the load-more footer; bringing it into view makes the adapter
        // request the next page.
        rv.scrollToPosition(a.getItemCount() - 1);
        // Waits for an exact count, so a page loaded twice would time out instead of passing.
        TestSupport.waitFor(n + " rows after load more", () -> a.getData().size() == n);
    }

    private static Fragment child(Fragment parent, Class<?> type) {
        // Returns the first child fragment of the type. When none exists it throws
        // `AssertionError` naming the type, rather than returning null.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Fragment shown(FragmentActivity a, Class<?> type) {
        // A fragment that is attached but hidden does not count, so only the one currently visible
        // is returned.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && !f.isHidden()) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** the footer's words: loading, failed (tap to retry) or the end */
    private static String footer(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // The footer is the adapter's last position. It has no holder until it is laid out, and
        // the empty string then lets `waitFor` keep polling.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
        // The footer's words are read from its second child.
        return h == null ? "" : ((TextView) ((ViewGroup) h.itemView).getChildAt(1)).getText().toString();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void searchTabShowsHotWordsAndBannersAndSearches() {
        MainActivity main = main();
        FlexboxLayout chips = main.findViewById(R.id.flexboxlaout);
        // Six hot words arrive, and each chip opens a search for its own word.
        TestSupport.waitFor("hot words", () -> chips.getChildCount() == 6);
        assertEquals("面膜", ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(1).performClick();
        assertEquals("口红", TestSupport.started(main, SearchActivity.class).getStringExtra("content"));

        main.findViewById(R.id.bt_search).performClick();
        // With nothing typed, the search button starts no activity.
        assertNull("an empty word searches nothing", shadowOf(main).getNextStartedActivity());
        ((EditText) main.findViewById(R.id.et_search)).setText("  收纳 ");
        // Surrounding spaces are trimmed before searching, so "  收纳 " searches "收纳".
        main.findViewById(R.id.bt_search).performClick();
        assertEquals("收纳", TestSupport.started(main, SearchActivity.class).getStringExtra("content"));

        ViewPager banner = main.findViewById(R.id.newsflash_pager);
        TestSupport.waitFor("banners", () -> banner.getAdapter() != null && banner.getChildCount() > 0);
        View page = null;
        // `ViewPager` children are not kept in page order and off-screen pages are laid out too,
        // so the page shown is the child whose left edge equals the pager's current scroll.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) page = banner.getChildAt(i);
        }
        page.performClick();
        assertEquals("101", TestSupport.started(main, CommodityActivity.class).getStringExtra("id"));
    }

    @Test
    public void choicenessTabPagesCategoriesAndLoadsItemsPageByPage() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.rb_news).performClick();
        TestSupport.idle();
        Fragment choiceness = shown(main, com.ixmerex.mbstore.ui.main.fragment.ChoicenessFragment.class);
        // `ChoicenessFragment` holds a pager of categories, each with a nested `HomeTypeFragment`
        // and its own pager of sub-categories, which in turn holds `HomeItemFragment` lists.
        ViewPager pager = choiceness.getView().findViewById(R.id.vp_main_content);
        TestSupport.waitFor("category tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("美妆", pager.getAdapter().getPageTitle(0));
        Fragment type = child(choiceness, HomeTypeFragment.class);
        ViewPager sub = type.getView().findViewById(R.id.vp_main_content);
        TestSupport.waitFor("sub-category tabs", () -> sub.getAdapter() != null && sub.getAdapter().getCount() == 2);
        assertEquals("口红", sub.getAdapter().getPageTitle(1));
        Fragment itemList = child(type, HomeItemFragment.class);
        View items = itemList.getView();
        // The first page holds 10 items.
        TestSupport.waitFor("first page", () -> adapter(items, R.id.recycler_view).getData().size() == 10);
        // Cuts only this list fragment's network access, so the next-page request fails.
        TestSupport.network(itemList, false);
        RecyclerView rv = items.findViewById(R.id.recycler_view);
        int end = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(end);
        // A failed page changes the footer into a retry prompt.
        TestSupport.waitFor("the retry footer", () -> footer(items, R.id.recycler_view).equals("加载失败，请点我重试"));
        TestSupport.network(itemList, true);
        // `end` is still the footer's position because the failed load added no rows; tapping it
        // retries with the network back on.
        rv.findViewHolderForAdapterPosition(end).itemView.performClick();
        // The retried second page brings one item, for 11 in all.
        loadMore(items, R.id.recycler_view, 11);
        clickRow(items, R.id.recycler_view, 11, 0);
        Intent ali = TestSupport.started(main, AliH5Activity.class);
        assertEquals("5001", ali.getStringExtra("itemID"));
        // The item opens in `AliH5Activity` with its coupon page URL.
        assertEquals(BaseConstant.getUrl("m/coupon/5001"), ali.getStringExtra("url"));
    }

    @Test
    public void classifyTabShowsTwoLevelsSearchesAndShowsBlankForNoChildren() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.rb_search_coupon).performClick();
        TestSupport.idle();
        Fragment classify = shown(main, com.ixmerex.mbstore.ui.main.fragment.ClassifyFragment.class);
        View root = classify.getView();
        // The second level loads for the first category selected by default.
        TestSupport.waitFor("second level", () -> adapter(root, R.id.rv2).getData().size() == 2);
        // a pull to refresh whose first level fails stops spinning
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_refresh_layout2);
        // With the network off, a pull to refresh fails on the first level.
        TestSupport.network(classify, false);
        TestSupport.pullToRefresh(swipe);
        TestSupport.waitFor("the spinner stopped", () -> !swipe.isRefreshing());
        TestSupport.network(classify, true);
        clickRow(root, R.id.rv2, 2, 0);
        assertEquals("面膜", TestSupport.started(main, SearchActivity.class).getStringExtra("content"));
        // Third first-level category, which has no children, so the second level shows the blank
        // view.
        clickRow(root, R.id.rv1, 3, 2);
        // With no data, the second list's first child is a wrapper whose first child is the
        // `BlankView`.
        TestSupport.waitFor("blank view", () -> adapter(root, R.id.rv2).getData().isEmpty()
                && ((RecyclerView) root.findViewById(R.id.rv2)).getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) ((RecyclerView) root.findViewById(R.id.rv2)).getChildAt(0)).getChildAt(0) instanceof BlankView);
        clickRow(root, R.id.rv1, 3, 1);
        // Choosing the second category again loads its two children.
        TestSupport.waitFor("家居's children", () -> adapter(root, R.id.rv2).getData().size() == 2);
    }

    @Test
    public void searchShowsFoundProductsOpensOneAndShowsBlankForNone() {
        SearchActivity search = start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("content", "收纳"), SearchActivity.class);
        assertEquals("收纳", title(search));
        View root = search.getWindow().getDecorView();
        clickRow(root, R.id.commodity_list_rv, 2, 1);
        // The count is checked after the click, so the list still holds only the two matches.
        assertEquals(2, adapter(root, R.id.commodity_list_rv).getData().size());
        assertEquals("104", TestSupport.started(search, CommodityActivity.class).getStringExtra("id"));

        SearchActivity none = start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("content", "不存在的词"), SearchActivity.class);
        // A word with no matches shows the blank image instead of rows.
        TestSupport.waitFor("blank view", () -> none.getWindow().getDecorView().findViewById(R.id.iv_blank_img) != null);
    }

    @Test
    public void magicActivityShowsCouponNineNineAndSpecialPriceLists() {
        // The coupon list's keyword goes in as the route's parameter.
        MagicActivity coupon = start(route(new IntentBean.Builder("native:TbkCouponLst").setParam("口红").build()), MagicActivity.class);
        assertEquals("优惠券", title(coupon));
        TestSupport.waitFor("coupon items", () -> adapter(coupon.getWindow().getDecorView(), R.id.recycler_view).getData().size() == 2);

        // The route here is taken from the click URL; the action is plain "native".
        MagicActivity nine = start(route(new IntentBean.Builder("native").setClickUrl("native:TOP9k9").build()), MagicActivity.class);
        assertEquals("9.9包邮", title(nine));
        ViewPager tabs = nine.findViewById(R.id.view_pager);
        TestSupport.waitFor("9.9 tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        // The third row of the 9.9 list is item 5012.
        clickRow(nine.getWindow().getDecorView(), R.id.recycler_view, 3, 2);
        assertEquals("5012", TestSupport.started(nine, AliH5Activity.class).getStringExtra("itemID"));

        // The brand extras are added after routing, and the introduction text is shown on the
        // page.
        Intent brand = route(new IntentBean.Builder("native:SpecialPrice").setTitle("品牌特卖").build()).putExtra("extra", "brand").putExtra("introduce", "大牌直降");
        MagicActivity special = start(brand, MagicActivity.class);
        assertEquals("品牌特卖", title(special));
        TestSupport.waitFor("special items", () -> adapter(special.getWindow().getDecorView(), R.id.recycler_view).getData().size() == 3);
        assertEquals("大牌直降", ((TextView) special.findViewById(R.id.tv_brand_introduce)).getText().toString());
    }

    @Test
    public void ownProductListShowsTheCategorysProductsAndBargainsAndOpensAProduct() {
        // Parameter "2" selects category 2.
        Intent intent = route(new IntentBean.Builder("native:MyProList").setParam("2").build()); // banner 家居好物
        NativeCommodityListActivity list = start(intent, NativeCommodityListActivity.class);
        View root = list.getWindow().getDecorView();
        clickRow(root, R.id.commodity_list_rv, 3, 0);
        assertEquals("105", TestSupport.started(list, CommodityActivity.class).getStringExtra("id"));
        // The list holds only category 2's three products, newest id first.
        assertEquals("only category 2's 105, 104 and 103", 3, adapter(root, R.id.commodity_list_rv).getData().size());
        // The bargain goods header and the banner load separately from the products, so both are
        // waited for.
        TestSupport.waitFor("bargain goods and banner", () -> {
            RecyclerView bargains = root.findViewById(R.id.rv_discovery_header);
            ViewPager banner = root.findViewById(R.id.newsflash_pager);
            return bargains != null && ((BaseQuickAdapter) bargains.getAdapter()).getData().size() > 1
                    && banner != null && banner.getAdapter() != null && banner.getAdapter().getCount() > 0;
        });
    }

    @Test
    public void rankListsItemsBySalesPageByPageAndOpensOne() {
        RankActivity rank = start(route(new IntentBean.Builder("native:CouponRanking").build()), RankActivity.class);
        View root = rank.getWindow().getDecorView();
        // The first page holds 10 items, and load more brings the remaining 7.
        TestSupport.waitFor("first page", () -> adapter(root, R.id.recycler_view).getData().size() == 10);
        loadMore(root, R.id.recycler_view, 17);
        // Clicks the seventeenth item, the last one.
        clickRow(root, R.id.recycler_view, 17, 16);
        Intent ali = TestSupport.started(rank, AliH5Activity.class);
        assertEquals("夏凉被", ali.getStringExtra("title"));
        // The launched intent is actually started here, so the web view's loaded URL can be
        // checked.
        AliH5Activity page = start(ali, AliH5Activity.class);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(BaseConstant.getUrl("m/coupon/5017"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void faqLinkOpensTheWebPage() {
        MainActivity main = main();
        main.findViewById(R.id.tv_title_right1).performClick();
        H5Activity h5 = TestSupport.open(main, H5Activity.class);
        assertEquals(BaseConstant.getUrl("m/faq"), shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void startUpOffersTheUpdateWhenNewerElseTheAdDialog() {
        PreferenceUtil.putBoolean("coures1", true);
        // The seeded latest version is raised to 9 before the main screen starts, which leads to
        // `UpdateDialog`.
        Store.get().seed.getAsJsonObject("appVersion").addProperty("versionMun", 9);
        main();
        TestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // With the seeded version set to 1, a second main screen shows `AdDialog` instead.
        Store.get().seed.getAsJsonObject("appVersion").addProperty("versionMun", 1);
        main();
        TestSupport.waitFor("ad dialog", () -> ShadowDialog.getLatestDialog() instanceof AdDialog);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
    }
}
