/*
 * Shows one product image that fills its space with center crop, loaded from the "imgUrl"
 * argument, with no layout file involved.
 */
package com.ixmerex.mbstore.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;

/**
 * One header image of the product page, argument "imgUrl".
 */
public class CommodityImgFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code and the container is not used, so the parent decides its size.
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Needs an arguments bundle at creation; getArguments() is null for a fragment created
        // without one.
        ImageLoader.load(imageView, getArguments().getString("imgUrl"));
        return imageView;
    }
}
