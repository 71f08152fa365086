/*
 * Hosts two shopping carts in one container under a two-choice title: a ShoppingCartFragment on
 * the left and an AliH5Fragment opened with "shoppingCart" on the right. Checking a side swaps the
 * fragment with a replace transaction and shows the right title text only for the left cart, where
 * that text toggles the fragment's edit mode. The screen opens on the AliH5Fragment.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.ui.commodity.fragment.ShoppingCartFragment;
import com.ixmerex.mbstore.ui.common.activity.AliH5Fragment;
import com.ixmerex.mbstore.view.widget.DoubleChoiceTitle;

/**
 * 双购物车
 */

public class DoubleShoppingCartActivity extends BaseActivity {

    @BindView(R.id.shopping_cart_title)
    DoubleChoiceTitle title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    private ShoppingCartFragment shoppingCartFragment;
    /**
     * Edit mode of the left cart. It is flipped by the right title text, which then reads finish
     * while editing and edit otherwise.
     */
    private boolean isEdit;
    private AliH5Fragment aliH5Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_shopping_cart);
    }

    @Override
    public void initView() {
        title.setLeftIcon(R.mipmap.icon_close);
        title.setTitleCheckChangeListener(new DoubleChoiceTitle.TitleCheckChangeListener() {
            @Override
            public void onLeftChecked() {
                switchFragment(shoppingCartFragment);
                tvTitleRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRightChecked() {
                switchFragment(aliH5Fragment);
                tvTitleRight.setVisibility(View.GONE);
            }
        });
        isEdit = false;
        title.setDoubleTitle(getString(R.string.guazi_shopping_cart),
                getString(R.string.taobao_shopping_cart));

        aliH5Fragment = AliH5Fragment.newInstance("shoppingCart", "", 0L);
        shoppingCartFragment = new ShoppingCartFragment();

        // The title listener above refers to both fragment fields, so both instances are created
        // before the first switch.
        switchFragment(aliH5Fragment);
    }

    @OnClick({R.id.rl_title_back, R.id.tv_title_right})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back: {
                finish();
            }
            break;
            case R.id.tv_title_right:
                isEdit = !isEdit;
                tvTitleRight.setText(isEdit ? R.string.finish : R.string.edit);
                // Pushes the new mode into the left cart fragment so that its list matches the
                // title text.
                shoppingCartFragment.setEdit(isEdit);
                break;
            default:
        }
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container first, so only one cart is shown
        // at a time. The two instances are kept in fields and reused on every switch.
        transaction.replace(R.id.shopping_cart_fragment, fragment);
        transaction.commit();
    }
}
