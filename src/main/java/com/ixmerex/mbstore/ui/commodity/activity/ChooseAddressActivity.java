/*
 * Shows the user's saved addresses, lets one be picked and handed back, and offers an edit mode
 * for selecting and deleting several. initView attaches the presenter and sets up the title bar
 * and the adapter's edit and item callbacks. onStart asks the presenter for the list every time
 * the screen becomes visible, and the presenter answers through showAddressList, deleteSuccess and
 * the loading callbacks. A picked address is posted on the default EventBus and the screen then
 * closes, so the intent carries no result.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.AddressBean;
import com.ixmerex.mbstore.ui.commodity.adapter.ChooseAddressAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.ChooseAddressContract;
import com.ixmerex.mbstore.ui.commodity.model.ChooseAddressModel;
import com.ixmerex.mbstore.ui.commodity.presenter.ChooseAddressPresenter;
import com.ixmerex.mbstore.view.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressActivity extends BaseActivity<ChooseAddressModel, ChooseAddressPresenter>
        implements ChooseAddressContract.View {

    @BindView(R.id.choose_address_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.choose_address_edit_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.choose_address_add)
    TextView tvAdd;
    @BindView(R.id.choose_address_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.choose_address_delete)
    TextView tvDelete;

    /**
     * Title-bar button whose tag holds either R.string.edit or R.string.finish; the click handler
     * reads the tag, not the text, to tell which mode is active.
     */
    private TextView tvTitleRight;

    /**
     * Caller-supplied id, read from the "addressId" extra; it is passed both to the adapter and to
     * deleteAddress.
     */
    private String mAddressId;

    /**
     * Replaced wholesale by showAddressList; adapter positions index into this list, so it must
     * stay the list the adapter was last given.
     */
    private List<AddressBean> mAddressList = new ArrayList<>();
    private ChooseAddressAdapter mAdapter;

    /**
     * When true, item taps are ignored instead of posting a choice and finishing.
     */
    private boolean isManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
    }

    @Override
    public void initView() {
        // Must run before any presenter call, including the getAddressList request made in
        // onStart.
        presenter.attachView(model, this);
        initTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A missing "addressId" extra leaves null, and a missing "isManage" extra gives false.
        mAddressId = getIntent().getStringExtra("addressId");
        isManage = getIntent().getBooleanExtra("isManage", false);
        mAdapter = new ChooseAddressAdapter(this, mAddressId);
        mAdapter.setOnEditClickListener(new ChooseAddressAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(boolean editChoose, int position) {
                Intent intent = new Intent(ChooseAddressActivity.this, InputAddressActivity.class);
                // The position comes from the adapter and indexes mAddressList, so the bean sent
                // to the edit screen is the row that was tapped.
                intent.putExtra("address", mAddressList.get(position));
                intent.putExtra("editChoose", editChoose);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemClickListener(new ChooseAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                chooseAddress(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
    }

    private void initTitle() {
        setTitle(getString(R.string.receive_address));
        // Goes through onBackPressed, so the title-bar back arrow behaves like the system back
        // key.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        // The tag is set before any click can happen because the handler calls getTag().equals on
        // it, comparing boxed Integer resource ids.
        tvTitleRight.setTag(R.string.edit);
        tvTitleRight.setText(R.string.edit);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit to finish shows the bottom bar, hides Add and puts every row in edit state;
                // finish to edit reverses that and first clears every checked flag, so no
                // selection carries over to the next edit session.
                if (tvTitleRight.getTag().equals(R.string.edit)) {
                    tvTitleRight.setText(R.string.finish);
                    tvTitleRight.setTag(R.string.finish);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    mAdapter.setEditAll(true);
                } else {
                    tvTitleRight.setText(R.string.edit);
                    tvTitleRight.setTag(R.string.edit);
                    mLinearLayout.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.VISIBLE);
                    for (AddressBean bean : mAddressList) {
                        bean.setChecked(false);
                    }
                    mAdapter.setEditAll(false);
                }
            }
        });
    }

    @Override
    public void showAddressList(List<AddressBean> list) {
        // Keeps the presenter's list instance, so checked flags set on this screen are on the same
        // beans passed back in deleteAddress.
        mAddressList = list;
        mAdapter.setData(mAddressList);
    }

    @Override
    public void showLoading(String tag) {
        showLoadingDialog();
    }

    private void chooseAddress(final int position) {
        // Manage mode stops here; in choose mode the tapped bean is posted and the screen closes.
        if (isManage) {
            return;
        }

        AddressBean temp = mAddressList.get(position);
        // Any subscriber for AddressBean receives this same instance.
        EventBus.getDefault().post(temp);

        finish();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void deleteSuccess() {
        // Returns the title button, the adapter and the bottom bar to the normal state once the
        // presenter reports a successful delete.
        tvTitleRight.setText(R.string.edit);
        tvTitleRight.setTag(R.string.edit);
        mAdapter.setEditAll(false);
        mLinearLayout.setVisibility(View.GONE);
        tvAdd.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, including after InputAddressActivity closes, so
        // added or edited addresses show up; true is passed through to the presenter unchanged.
        presenter.getAddressList(true);
    }

    @OnClick({R.id.choose_address_add, R.id.choose_address_choose_all, R.id.choose_address_delete})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.choose_address_add:
                startActivity(new Intent(this, InputAddressActivity.class));
                break;
            case R.id.choose_address_choose_all:
                // Only sets flags and redraws; selections are cleared by leaving edit mode through
                // the title button.
                for (AddressBean bean : mAddressList) {
                    bean.setChecked(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.choose_address_delete:
                // The presenter receives the whole list plus the current addressId; the selection
                // is carried by each bean's checked flag.
                presenter.deleteAddress(mAddressId, mAddressList);
                break;
        }
    }
}
