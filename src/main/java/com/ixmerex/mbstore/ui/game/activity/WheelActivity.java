/*
 * Wheel game screen that leaves all network work to its presenter. After attaching the model and
 * itself to the presenter, onCreate builds a vertical prize list and a spin button, then asks for
 * the prize list. The presenter calls loadPrizes with the list and spinResult with the won prize.
 * It wraps the spin request in showLoading and dismissLoading, which map onto the base activity's
 * loading dialog.
 */
package com.ixmerex.mbstore.ui.game.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.PrizeBean;
import com.ixmerex.mbstore.ui.game.adapter.PrizeAdapter;
import com.ixmerex.mbstore.ui.game.contract.WheelContract;
import com.ixmerex.mbstore.ui.game.model.WheelModel;
import com.ixmerex.mbstore.ui.game.presenter.WheelPresenter;

import java.util.List;

/**
 * 大转盘
 */
public class WheelActivity extends BaseActivity<WheelModel, WheelPresenter> implements WheelContract.View {

    private PrizeAdapter mAdapter;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);
        setTitle(getString(R.string.main_game_wheel));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Attach must come before any presenter call below, because getPrizes and spin use the
        // model and view that the presenter holds.
        presenter.attachView(model, this);
        tvResult = (TextView) findViewById(R.id.tv_result);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_prize);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PrizeAdapter();
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.spin();
            }
        });
        // Requested last, once mAdapter exists, because loadPrizes writes into it.
        presenter.getPrizes();
    }

    @Override
    public void loadPrizes(List<PrizeBean> prizes) {
        mAdapter.setNewData(prizes);
    }

    @Override
    public void spinResult(PrizeBean prize) {
        // Only the prize name is shown, and spinResult must receive a non-null prize or this line
        // throws.
        tvResult.setText(prize.getName());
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
