/*
 * Shows a two-level category browser. First-level categories appear in a vertical list, and their
 * subcategories appear in a three-column grid. Tapping a subcategory opens SearchActivity with
 * that subcategory's keywords. ClassIfyPresenter loads both levels and reports back through the
 * ClassifyContract.View callbacks. The id field holds the first-level category the user last
 * tapped, and it decides what a pull-to-refresh reloads. The swipe spinner follows the
 * second-level loading callbacks.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.ClassBean;
import com.ixmerex.mbstore.ui.main.adapter.ClassOneListAdapter;
import com.ixmerex.mbstore.ui.main.adapter.ClassTwoListAdapter;
import com.ixmerex.mbstore.ui.main.contract.ClassifyContract;
import com.ixmerex.mbstore.ui.main.model.ClassifyModel;
import com.ixmerex.mbstore.ui.main.presenter.ClassIfyPresenter;
import com.ixmerex.mbstore.ui.search.activity.SearchActivity;
import com.ixmerex.mbstore.view.dialog.CourseDialog;
import com.ixmerex.mbstore.view.widget.BlankView;

import java.util.List;

public class ClassifyFragment extends BaseFragment<ClassifyModel, ClassIfyPresenter> implements
        View.OnClickListener, ClassifyContract.View {


    @BindView(R.id.ll_list)
    LinearLayout LLlist;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.swipe_refresh_layout2)
    SwipeRefreshLayout swipeRefreshLayout2;
    private ClassOneListAdapter mAdapter;
    private ClassTwoListAdapter mAdapter2;
    View view;
    /**
     * Empty until the user taps a first-level item. While empty, a refresh reloads the first-level
     * list instead of a second-level one.
     */
    String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_classify_layout,container,false);
        return view;
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // The top margin is the status bar height plus ScreenUtil.dp2px(activity, 46), the same
        // offset ChoicenessFragment uses.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) LLlist
                .getLayoutParams();
        params.setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);

        // Both adapters start with null data and are filled later through setNewData.
        mAdapter = new ClassOneListAdapter(null);
        rv1.setAdapter(mAdapter);
        rv1.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

        // A tap on a first-level item stores its id before requesting the second level, so later
        // refreshes repeat that same request.
        mAdapter.setSelectItem(new ClassOneListAdapter.SelectItem() {
            @Override
            public void requestData(String id) {
                ClassifyFragment.this.id = id;
                presenter.twoList(id);
            }
        });

        rv2.setAdapter(mAdapter2 = new ClassTwoListAdapter(null));
        rv2.setLayoutManager(new GridLayoutManager(getContext(),3));

        swipeRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (TextUtils.isEmpty(id))
                    presenter.oneList();
                else
                    presenter.twoList(id);
            }
        });

        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each grid item is taken as a ClassBean, and its meta keywords go to
                // SearchActivity under the "content" extra.
                String content = ((ClassBean)adapter.getData().get(position)).getMetaKeywords();
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("content",content);
                startActivity(intent);
            }
        });

        // The first-level load starts last, after the listeners and adapters are in place.
        presenter.oneList();

        // The course dialog appears only while the preference "coures3" reads false, with false
        // also used when the key is absent.
        if (!PreferenceUtil.getBoolean("coures3", false)) {
            new CourseDialog(activity, R.mipmap.bg_course_3, "coures3").show();
        }
    }

    @Override
    public void getOneListSuccess(List<ClassBean> data) {
        mAdapter.setNewData(data);
        if (!EmptyUtil.isEmpty(data) && data.size()> 0 && data.get(0) != null){
            presenter.twoList(EmptyUtil.checkString(data.get(0).getId()));
        }else {
            getTwoListNoData();
        }
    }

    @Override
    public void getOneListFailure() {
        // No second-level load follows, so nothing else would stop a pull-to-refresh spinner.
        swipeRefreshLayout2.setRefreshing(false);
    }

    /**
     * Stops the pull-to-refresh spinner, and nothing else is done when the first level has no
     * data.
     */
    @Override
    public void getOneListNoData() {
        swipeRefreshLayout2.setRefreshing(false);
    }

    @Override
    public void getTwoListSuccess(List<ClassBean> data) {
        mAdapter2.setNewData(data);
        // The three-column grid is set again because getTwoListNoData may have switched rv2 to a
        // vertical linear layout.
        rv2.setLayoutManager(new GridLayoutManager(getContext(),3));
    }

    @Override
    public void getTwoListNoData() {
        // The blank view shows only the default image. Its button is hidden, so it offers no
        // retry.
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.bg_def_blank,0);
        blankView.getButton().setVisibility(View.GONE);
        // The old subcategories are cleared and rv2 switches to a vertical linear layout before
        // the blank view becomes the empty view. getTwoListSuccess switches it back to the grid.
        mAdapter2.setNewData(null);
        rv2.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mAdapter2.setEmptyView(blankView);
    }

    @Override
    public void getTwoListFailure() {

    }

    /**
     * The swipe spinner shows second-level loading. The general showLoading and dismissLoading
     * below do nothing.
     */
    @Override
    public void twoListShowLoading() {
        swipeRefreshLayout2.setRefreshing(true);
    }

    @Override
    public void twoListDismissLoading() {
        swipeRefreshLayout2.setRefreshing(false);
    }

    @Override
    public void showLoading(@Nullable String msg) {

    }

    @Override
    public void dismissLoading() {

    }
}
