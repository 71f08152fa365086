/*
 * Lets the user edit their nickname and submit it through the presenter. initView reads the
 * current nick from the launching intent's "nick" extra, fills the field, and sets up a back
 * action and a right-hand finish action. The finish action rejects an empty entry with a toast and
 * closes without a request when the text is unchanged. Otherwise it calls
 * presenter.modificationNick, and on success loadModificationNick sets a result code and closes.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.KeyboardUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.ModificationNickContract;
import com.ixmerex.mbstore.ui.mine.model.ModificationModel;
import com.ixmerex.mbstore.ui.mine.presenter.ModificationNickPresenter;

public class ModificationNickActivity extends BaseActivity<ModificationModel, ModificationNickPresenter>
        implements ModificationNickContract.View {
    String oldNick;
    @BindView(R.id.et_nick)
    EditText etNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_nick);
    }

    @Override
    public void initView() {
        // The presenter is attached before any click can reach modificationNick.
        presenter.attachView(model, this);
        oldNick = this.getIntent().getStringExtra("nick");
        // oldNick is null when the extra is absent, so it passes through EmptyUtil.checkString
        // before display.
        etNick.setText(EmptyUtil.checkString(oldNick));
        // Puts the cursor after the last character, e.g. at index 5 for a five-letter nick.
        etNick.setSelection(etNick.getText().toString().length());
        setBack();
        setRightText(getString(R.string.finish));
    }


    @OnClick({R.id.rl_title_back, R.id.tv_title_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;

            case R.id.tv_title_right:
                String nick = etNick.getText().toString();
                if (TextUtils.isEmpty(nick)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_nick_tips);
                    return;
                }
                // TextUtils.equals compares content, so an identical resubmission just closes the
                // screen; a null oldNick never equals the non-empty nick, so a request is sent.
                if (TextUtils.equals(nick, oldNick)) {
                    finish();
                    return;
                }
                presenter.modificationNick(nick);
                break;
        }
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void loadModificationNick(CommonBean result) {
        // Result code 2000 is set only on success and reaches the starting activity through
        // onActivityResult, with no data intent.
        setResult(2000);
        finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard check for etNick runs on every touch before normal dispatch, so the event
        // still reaches its target.
        KeyboardUtil.hideKeyboard(event, etNick);
        return super.dispatchTouchEvent(event);
    }
}
