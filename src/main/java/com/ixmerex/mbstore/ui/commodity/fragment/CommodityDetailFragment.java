/*
 * Shows a product's HTML detail in a WebView that serves as the header of a two-column
 * RecyclerView of recommended products. initView attaches the presenter, builds the WebView from
 * the "h5Content" argument and sets up the adapter. Callers then use getData(id) to request
 * recommendations, which arrive through loadCommodityDetail. Tapping a recommendation opens
 * CommodityActivity for that item, and links followed inside the WebView open in H5Activity.
 */
package com.ixmerex.mbstore.ui.commodity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.RecommendBean;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.commodity.adapter.RecommendAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.CommodityDetailContract;
import com.ixmerex.mbstore.ui.commodity.model.CommodityDetailModel;
import com.ixmerex.mbstore.ui.commodity.presenter.CommodityDetailPresenter;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;

import java.util.List;

public class CommodityDetailFragment extends BaseFragment<CommodityDetailModel, CommodityDetailPresenter> implements CommodityDetailContract.View {

    /**
     * Created in initHeader before its early return, so it exists as the adapter's first header
     * even when there is no content to load.
     */
    WebView wvCommodityDetail;
    RecommendAdapter recommendAdapter;
    /**
     * Divider header placed under the WebView; null until the first batch of recommendations
     * arrives.
     */
    private View headerLine;

    @BindView(R.id.rv_commodity_detail)
    RecyclerView recyclerView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_detail_rv, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        // Must run before setHeaderView and the layout-param code below, because it is what
        // creates wvCommodityDetail.
        initHeader();

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recommendAdapter = new RecommendAdapter();
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setHeaderView(wvCommodityDetail);

        // The WebView was inflated with a null parent, so it has no layout params until
        // setHeaderView places it in the adapter's header; reading them any earlier would yield
        // null.
        ViewGroup.LayoutParams lp = wvCommodityDetail.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wvCommodityDetail.setLayoutParams(lp);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id becomes the "id" extra that CommodityActivity is started
                // with.
                RecommendBean bean = (RecommendBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(activity, CommodityActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Needs initView to have run first, because the attached presenter and recommendAdapter, used
     * by loadCommodityDetail, are set up there.
     */
    public void getData(String id) {
        presenter.getCommodityList(id);
    }

    private void initHeader() {
        wvCommodityDetail = (WebView) activity.getLayoutInflater().inflate(R.layout.fragment_commodity_detail, null);
        // The fragment must be given arguments. This holds page markup, which is loaded as data
        // with no base URL.
        String h5Content = getArguments().getString("h5Content");
        // With empty content the WebView stays as a blank header with default settings and no
        // clients attached.
        if (EmptyUtil.isEmpty(h5Content)) return;

        WebSettings webSettings = wvCommodityDetail.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        wvCommodityDetail.requestFocus();
        // The markup is loaded as data with no base URL and UTF-8 encoding; the clients below are
        // set after this call.
        wvCommodityDetail.loadDataWithBaseURL(null, h5Content, null, "UTF-8", null);
        wvCommodityDetail.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent();
                intent.setClass(activity, H5Activity.class);
                intent.putExtra("h5_url", url);
                startActivity(intent);
                return true;
            }
        });
        wvCommodityDetail.setWebChromeClient(new WebChromeClient() {
        });

    }


    @Override
    public void showLoading(@Nullable String msg) {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void loadCommodityDetail(List<RecommendBean> msg) {
        // The divider is added only on the first result, so repeated loads do not stack extra
        // lines; it sits after the WebView header.
        if (headerLine == null) {
            headerLine = activity.getLayoutInflater().inflate(R.layout.item_recommend_line, null);
            recommendAdapter.addHeaderView(headerLine);
        }
        // The whole list is replaced on each call; this screen has no paging.
        recommendAdapter.setNewData(msg);

    }
}
