/*
 * Shows shipment tracking for the "id" and "type" extras of the launching Intent. initView writes
 * both into a header line, sets up the list and asks the presenter for the entries, which arrive
 * through showList. showLoading and dismissLoading map to the base loading dialog.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.KdMsgBean;
import com.ixmerex.mbstore.ui.mine.adapter.LogisticsAdapter;
import com.ixmerex.mbstore.ui.mine.contract.LogisticsContract;
import com.ixmerex.mbstore.ui.mine.model.LogisticsModel;
import com.ixmerex.mbstore.ui.mine.presenter.LogisticsPresenter;

import java.util.List;

/**
 * 查看物流：id 快递单号，type 快递公司
 */
public class LogisticsActivity extends BaseActivity<LogisticsModel, LogisticsPresenter> implements LogisticsContract.View {

    private LogisticsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
    }

    @Override
    public void initView() {
        // Attached first, so the view is set before getLogistics is called at the end of initView.
        presenter.attachView(model, this);
        setTitle(getString(R.string.mine_logistics));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_express)).setText(getString(R.string.express_info, type, id));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new LogisticsAdapter());
        // id and type are passed on as read, even if null.
        presenter.getLogistics(id, type);
    }

    @Override
    public void showList(List<KdMsgBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
