/*
 * Lists the user's prize records. initView attaches the presenter, sets a title whose back button
 * closes the screen, builds a list with its own empty view, and asks the presenter for the
 * records. The records come back through loadRecords. The presenter's loading calls show and hide
 * the base dialog.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.PrizeBean;
import com.ixmerex.mbstore.ui.game.adapter.PrizeAdapter;
import com.ixmerex.mbstore.ui.mine.contract.PrizeRecordContract;
import com.ixmerex.mbstore.ui.mine.model.PrizeRecordModel;
import com.ixmerex.mbstore.ui.mine.presenter.PrizeRecordPresenter;

import java.util.List;

/**
 * 中奖记录
 */
public class PrizeRecordActivity extends BaseActivity<PrizeRecordModel, PrizeRecordPresenter> implements PrizeRecordContract.View {

    private PrizeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_record);
    }

    @Override
    public void initView() {
        // Attached first, because getRecords at the end of initView calls back into this view.
        presenter.attachView(model, this);
        setTitle(getString(R.string.prize_record));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PrizeAdapter();
        recyclerView.setAdapter(mAdapter);
        // Inflated against the list so it gets the list's layout params, but not attached to it.
        // The adapter shows it in place of rows while it holds none, with its text changed to the
        // no-prize message.
        View empty = LayoutInflater.from(this).inflate(R.layout.mine_empty_view, recyclerView, false);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(R.string.blank_prize);
        // Set before any data loads, so an empty result shows this view instead of a blank list.
        mAdapter.setEmptyView(empty);
        presenter.getRecords();
    }

    @Override
    public void loadRecords(List<PrizeBean> records) {
        // Replaces any earlier rows with the whole list from the presenter; an empty list leaves
        // the empty view showing.
        mAdapter.setNewData(records);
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
