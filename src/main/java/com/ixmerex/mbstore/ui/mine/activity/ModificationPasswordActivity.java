/*
 * Collects the old password, the new one and a confirmation, and hands all three strings to the
 * presenter when confirm is pressed. The presenter drives showLoading and dismissLoading, which
 * map onto the base class's loading dialog. It calls loadModificationPassword on success, which
 * shows a toast and closes the screen. Every touch first passes through KeyboardUtil with all
 * three fields.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.ModificationPasswordContract;
import com.ixmerex.mbstore.ui.mine.model.ModificationPasswordModel;
import com.ixmerex.mbstore.ui.mine.presenter.ModificationPasswordPresenter;
import com.ixmerex.mbstore.util.KeyboardUtil;

public class ModificationPasswordActivity extends BaseActivity<ModificationPasswordModel, ModificationPasswordPresenter>
        implements ModificationPasswordContract.View {
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_affirm_password)
    EditText etAffirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_password);
    }

    @Override
    public void initView() {
        // Attached before any click, because the confirm button calls straight into the presenter.
        presenter.attachView(model, this);
        setBack();
        setTitle(getString(R.string.modification_password));
    }

    @OnClick({R.id.rl_title_back, R.id.btn_confirm_modification_password})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;

            case R.id.btn_confirm_modification_password:
                // No check is made here, so empty and mismatched entries reach the presenter
                // unchanged.
                presenter.modificationPassword(etOldPassword.getText().toString(),
                        etNewPassword.getText().toString(),
                        etAffirm.getText().toString());
                break;
        }
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadModificationPassword(CommonBean result) {
        // No setResult call is made, so the caller sees the default result code.
        ToastUtil.showCenterSingleMsg(R.string.password_modification_succeed);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // All three fields are passed, so the keyboard can be hidden whichever field has focus.
        KeyboardUtil.hideKeyboard(event, etAffirm, etNewPassword, etOldPassword);
        return super.dispatchTouchEvent(event);
    }

}
