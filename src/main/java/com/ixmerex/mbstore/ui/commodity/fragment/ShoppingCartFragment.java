package com.ixmerex.mbstore.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerex.mbstore.R;

/**
 * The own-store shopping cart.
 */
public class ShoppingCartFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // PLACEHOLDER(product): cart list, check, edit, delete and settle are not written yet.
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
    }
}
