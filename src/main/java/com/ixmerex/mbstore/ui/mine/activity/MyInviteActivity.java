/*
 * Shows the user's invitations in a four-column grid and offers a share button. initView builds
 * the grid with an empty adapter, attaches the presenter and asks it for data; showList then
 * replaces the adapter's contents. Sharing goes through ShareUtil, and onActivityResult forwards
 * results to UMShareAPI so that the share library gets the outcome of the screens it opened.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.MyInviteBean;
import com.ixmerex.mbstore.ui.mine.adapter.MyInviteAdapter;
import com.ixmerex.mbstore.ui.mine.contract.MyInviteContract;
import com.ixmerex.mbstore.ui.mine.model.MyInviteModel;
import com.ixmerex.mbstore.ui.mine.presenter.MyInvitePresenter;
import com.ixmerex.mbstore.util.ShareUtil;

import java.util.List;

public class MyInviteActivity extends BaseActivity<MyInviteModel, MyInvitePresenter> implements MyInviteContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    private MyInviteAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
    }

    @Override
    public void initView() {
        initTitle();
        // Four columns, scrolling vertically, not reversed.
        rv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The adapter starts with no data and is filled later by showList.
        mAdapter = new MyInviteAdapter(null);
        rv.setAdapter(mAdapter);
        // The presenter is attached before getData, so the view is registered when results come
        // back.
        presenter.attachView(model, this);
        presenter.getData();
    }

    private void initTitle() {
        // The view returned by setBack gets a listener that closes the screen.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("我的邀请");
    }


    @OnClick(R.id.share)
    public void clickEvent(View view) {
        ShareUtil.shareApp(activity);
    }

    @Override
    public void showList(List<MyInviteBean> mBeans) {
        // setNewData replaces the whole list rather than appending.
        mAdapter.setNewData(mBeans);
    }

    @Override
    public void showLoading(@Nullable String message) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        // Forwarding is needed for the share library to finish a share flow that returns through
        // an activity result.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
