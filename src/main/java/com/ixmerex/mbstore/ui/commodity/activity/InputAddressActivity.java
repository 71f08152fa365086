/*
 * Form for creating or editing a delivery address. initView collects six text fields in a fixed
 * order and, when an "address" extra is given, fills them and the default check box from it. save
 * reads the same indices back, checks the required ones and hands everything to the presenter.
 * saveSuccess is the presenter's callback: it posts the saved address on EventBus when
 * "editChoose" is true, so a subscriber such as OrderActivity.showAddress takes it, then closes
 * the screen.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.AddressBean;
import com.ixmerex.mbstore.ui.commodity.contract.InputAddressContract;
import com.ixmerex.mbstore.ui.commodity.model.InputAddressModel;
import com.ixmerex.mbstore.ui.commodity.presenter.InputAddressPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds or edits an address (extras "address", "editChoose": the address is the one chosen in the
 * order, which then gets the saved one).
 */
public class InputAddressActivity extends BaseActivity<InputAddressModel, InputAddressPresenter> implements InputAddressContract.View {

    private EditText[] mFields;//姓名、电话、省、市、区、详细地址
    private CheckBox cbDefault;
    private AddressBean mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_address);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        setTitle(getString(R.string.receive_address));
        setBack().setOnClickListener(v -> finish());
        // The order of these ids fixes the indices used both when filling the fields and in save
        // (0 name, 1 phone, 5 detail), so reordering them breaks that mapping.
        int[] ids = {R.id.input_address_name, R.id.input_address_phone, R.id.input_address_province,
                R.id.input_address_city, R.id.input_address_area, R.id.input_address_detail};
        mFields = new EditText[ids.length];
        for (int i = 0; i < ids.length; i++) {
            mFields[i] = (EditText) findViewById(ids[i]);
        }
        cbDefault = (CheckBox) findViewById(R.id.input_address_default);
        // A null extra means a new address; a non-null one means editing, and its id is sent on
        // save.
        mAddress = (AddressBean) getIntent().getSerializableExtra("address");
        if (mAddress != null) {
            String[] values = {mAddress.getName(), mAddress.getPhone(), mAddress.getProvince(), mAddress.getCity(),
                    mAddress.getArea(), mAddress.getAddress()};
            for (int i = 0; i < values.length; i++) {
                mFields[i].setText(EmptyUtil.checkString(values[i]));
            }
            // Only a value of exactly 1 checks the default box; any other value leaves it
            // unchecked.
            cbDefault.setChecked(mAddress.getIsDefault() == 1);
        }
        findViewById(R.id.input_address_save).setOnClickListener(v -> save());
    }

    private void save() {
        String[] values = new String[mFields.length];
        for (int i = 0; i < values.length; i++) {
            // Trimming means input made only of spaces reaches the required-field check as an
            // empty string.
            values[i] = mFields[i].getText().toString().trim();
        }
        // 姓名、电话和详细地址必填
        if (EmptyUtil.isEmpty(values[0]) || EmptyUtil.isEmpty(values[1]) || EmptyUtil.isEmpty(values[5])) {
            ToastUtil.showCenterSingleMsg("请填写完整的收货信息");
            return;
        }
        // A null id is passed for a new address, otherwise the id of the address being edited.
        presenter.saveAddress(mAddress == null ? null : mAddress.getId(), values[0], values[1], values[2], values[3], values[4], values[5], cbDefault.isChecked());
    }

    @Override
    public void saveSuccess(AddressBean address) {
        // The event is posted only for an edit started from the order's chosen address; either way
        // the screen then closes.
        if (getIntent().getBooleanExtra("editChoose", false)) {
            EventBus.getDefault().post(address);
        }
        finish();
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
