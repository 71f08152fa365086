/*
 * Settings screen that shows the installed version code and a row that checks for updates. A tap
 * on that row asks the presenter for the newest version. loadVersionsInfo then compares that
 * number with the installed one and either opens an update dialog or shows a toast saying the app
 * is up to date.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.UpdateVersionBean;
import com.ixmerex.mbstore.ui.mine.contract.SettingContract;
import com.ixmerex.mbstore.ui.mine.model.SettingModel;
import com.ixmerex.mbstore.ui.mine.presenter.SettingPresenter;
import com.ixmerex.mbstore.view.dialog.UpdateDialog;

/**
 * 设置：检查更新
 */
public class SettingActivity extends BaseActivity<SettingModel, SettingPresenter> implements SettingContract.View, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        setTitle(getString(R.string.mine_setting_title));
        // This activity is the click listener for both the back view and the check row, and
        // onClick sorts the clicks by view id.
        setBack().setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.current_version, String.valueOf(App.getVersionCode(this))));
        findViewById(R.id.rl_check_version).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any id other than the two cases below does nothing.
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_check_version:
                presenter.getVersionsInfo();
                break;
        }
    }

    @Override
    public void loadVersionsInfo(UpdateVersionBean bean) {
        // Only a strictly higher server version opens the dialog: server 12 against installed 11
        // shows it, while 11 against 11 gives the toast.
        if (bean.getVersionMun() > App.getVersionCode(this)) {
            new UpdateDialog(activity, bean).show();
        } else {
            ToastUtil.showCenterSingleMsg(R.string.already_newest_version);
        }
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
