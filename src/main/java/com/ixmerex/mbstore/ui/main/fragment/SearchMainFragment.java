/*
 * Search home screen: a search box, a banner pager, a game image link and a wrapping list of hot
 * search words, each leading to SearchActivity with the chosen text in the "content" extra.
 * initView attaches the presenter and sends the game, banner and hot-list requests. The results
 * come back through loadGameData, showBanner and showHotList, which return early once the bound
 * views have been cleared. The host must be MainActivity, whose title bar the fragment hides. On
 * every resume the presenter is asked again for a search word, which showSearchDialog stores and
 * shows in one reused dialog.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.HomeItemTitleBean;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.mbstore.ui.main.contract.MainFragmentContract;
import com.ixmerex.mbstore.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.mbstore.ui.main.model.MainFragmentModel;
import com.ixmerex.mbstore.ui.main.presenter.MainCommodityPresenter;
import com.ixmerex.mbstore.ui.search.activity.SearchActivity;
import com.ixmerex.mbstore.util.DensityUtils;
import com.ixmerex.mbstore.util.IntentUtil;
import com.ixmerex.mbstore.util.StatusBarUtil;
import com.ixmerex.mbstore.view.dialog.CourseDialog;
import com.ixmerex.mbstore.view.dialog.SearchWordDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchMainFragment extends BaseFragment<MainFragmentModel, MainCommodityPresenter> implements MainFragmentContract.View, RefreshFinishedListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.iv_game)
    ImageView ivGame;
    @BindView(R.id.ll_view_pager_selector)
    LinearLayout llViewPagerSelector;
    /**
     * Created on the first showBanner call and reused afterwards, so later banner results swap the
     * data instead of resetting the pager.
     */
    MainTopBannerAdapter bannerAdapter;
    @BindView(R.id.newsflash_pager)
    ViewPager viewPager;

    @BindView(R.id.flexboxlaout)
    FlexboxLayout flexboxLayout;
    private int alpha;

    MainActivity mainActivity;
    private List<HomeItemTitleBean> titles = new ArrayList<HomeItemTitleBean>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_search_main_new, container, false);


    }


    @Override
    public void initView() {
        // The cast throws ClassCastException if any other activity hosts this fragment, and
        // closeTitle relies on this reference.
        mainActivity = (MainActivity) activity;

        ScreenUtil.transparencyBar(activity);

        StatusBarUtil.changeStatusBar(activity, true); //白色字体
        // Must run before the presenter requests below, because their results are reported back to
        // this view.
        presenter.attachView(model, this);

        presenter.getGameData();
        presenter.getBanner();
        int statusHeight = ScreenUtil.getStatusHeight(activity);  //状态栏高度

        int toolbarHeight = ScreenUtil.dp2px(activity, 46);
        initItem1();

        initItem3();


        closeTitle();
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etSearch.getText().toString().trim();

                // Blank or whitespace-only input is ignored: "  " trims to "" and no screen opens.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                Intent intent = new Intent(getContext(), SearchActivity.class);  //跳转Activity
                intent.putExtra("content", content);
                getContext().startActivity(intent);
            }
        });
        presenter.getHotList();
        // The guide dialog appears only while the "coures1" preference is false or unset, and the
        // same key is handed to the dialog.
        if(!PreferenceUtil.getBoolean("coures1",false)){

            CourseDialog courseDialog = new CourseDialog(activity, R.mipmap.bg_course_1,"coures1");
            // Tapping the guide runs a sample search with a fixed word and also puts that word in
            // the search box.
            courseDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etSearch.setText("美白");
                    Intent intent = new Intent(getContext(), SearchActivity.class);  //跳转Activity
                    intent.putExtra("content", "美白");
                    getContext().startActivity(intent);
                }
            });
            courseDialog.show();

        }

    }

    /**
     * Hides MainActivity's title text and makes its bar see-through: the alpha of 0 in argb(0,
     * 254, 59, 101) leaves the color fully transparent.
     */
    public void closeTitle() { //关闭title
        mainActivity.tvTitleContent.setVisibility(View.GONE);
        StatusBarUtil.changeStatusBar(activity, true); //白色字体

        mainActivity.title.setBackgroundColor(Color.argb(0, 254, 59, 101));
    }
    public  void setHotCommodity(List<String>list){
        // The layout is null after unbind, so a late hot-list result must not touch it.
        if(flexboxLayout==null)return;
        // Clearing first makes each call replace the previous words, so repeated results don't
        // pile up.
        flexboxLayout.removeAllViews();
        for (int i = 0; i <list.size(); i++) {
            final TextView textView=new TextView(activity);
            textView.setBackgroundResource(R.drawable.bg_btn_home_hot);
            textView.setText(EmptyUtil.checkString(list.get(i)));
            FlexboxLayout.LayoutParams layoutParams=  new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sizes in pixels: 5dp margins on every side, 8dp left/right padding and 3dp
            // top/bottom padding, which is 10px, 16px and 6px at density 2.
            int margin5=DensityUtils.dip2px(activity,5);
            int paddingLeftAndRight=DensityUtils.dip2px(activity,8);
            int paddingTopAndBottom=DensityUtils.dip2px(activity,3);
            layoutParams.setMargins(margin5,margin5,margin5,margin5);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(paddingLeftAndRight,paddingTopAndBottom,paddingLeftAndRight,paddingTopAndBottom);
            textView.setTextColor(getResources().getColor(R.color.white));
            // Reads the chip's own text when tapped, so the search term is exactly what the chip
            // shows, trimmed.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SearchActivity.class);  //跳转Activity
                    intent.putExtra("content", textView.getText().toString().trim());
                    getContext().startActivity(intent);
                }
            });
            flexboxLayout.addView(textView);
        }
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> list) {
        if (viewPager == null) return; // arrived after unbind(), as the game data can

        if (bannerAdapter == null) {

            bannerAdapter = new MainTopBannerAdapter(activity, list, viewPager, llViewPagerSelector);


            viewPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(list);
        }
    }



    @Override
    @OnClick(R.id.iv_game)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_game:
                // Only loadGameData sets this tag, so taps made before the game data arrives do
                // nothing.
                if (view.getTag(R.id.iv_game) != null) {
                    IntentBean intentBean = (IntentBean) view.getTag(R.id.iv_game);
                    IntentUtil.intentToPage(activity, intentBean);
                }
                break;

        }
    }

    @Override
    public void loadGameData(MainItemBean gameData) {
        // Like the hot list, the game data can arrive after unbind() has nulled the bound views.
        if (ivGame == null) return;

        // Expects redata to hold at least one entry; otherwise get(0) throws.
        MainItemBean.DataBean data = gameData.getRedata().get(0); //获取对应分类信息
        ImageLoader.load(ivGame, data.getLayoutImg(), ImageLoader.noLoadingConfig);
        // The tag carries the click target that onClick later reads back to navigate. It has its own
        // key, since Glide keeps its request in the view's plain tag.
        ivGame.setTag(R.id.iv_game, new IntentBean.Builder(data.getClickType())
                .setParam(data.getClickParameter())
                .build());
    }

    private void initItem1() {

    }

    private void initItem3() {

    }


    @Override
    public void loadMainData(MainItemBean dataItem) {

    }

    @Override
    public void onRefreshFinishedListener() {

    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void getTitleDataSuccess(List<HomeTitleTypeBean> titles) {

    }

    @Override
    public void getTitleDataFailure() {

    }

    @Override
    public void showHotList(List<String> list) {
      setHotCommodity(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the search-word check repeats each time the fragment comes back
        // to the foreground.
        presenter.showSearchDialog();

    }

    /**
     * Created lazily by showSearDialog and kept for the fragment's life, so one dialog instance
     * serves every word.
     */
    SearchWordDialog searchWordDialog;

    @Override
    public void showSearchDialog(String word) {
        // Saves the word under "searchWord" before the dialog shows, replacing any earlier value.
        PreferenceUtil.putString("searchWord",word);
        showSearDialog(word);

    }
    private void showSearDialog(String word) {

        // Only the first call builds the dialog and its listener; later calls just set the new
        // word, and show runs in both cases.
        if (searchWordDialog == null) {
            searchWordDialog = new SearchWordDialog(activity,word);
            searchWordDialog.setOnSearchListener(new SearchWordDialog.OnSearchListener() {
                @Override
                public void onSearchListener(String word) {
                    etSearch.setText(word);
                    Intent intent = new Intent(getContext(), SearchActivity.class);  //跳转Activity
                    intent.putExtra("content", word);
                    getContext().startActivity(intent);
                    searchWordDialog.dismiss();
                }
            });
        }else
            searchWordDialog.setWord(word);
        searchWordDialog.show();
    }
    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
