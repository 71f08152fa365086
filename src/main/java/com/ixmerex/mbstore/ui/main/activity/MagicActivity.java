/*
 * Hosts one content fragment, chosen by matching the "clickUrl" extra against fixed "native:"
 * strings. Each match sets the screen title, builds the fragment from extras such as "param",
 * "extra", "title", "introduce", "img" and "content", and swaps it into magic_fragment with one
 * transaction. Activity results are passed on to UMShareAPI, so share flows started from this
 * screen get their outcome.
 */
package com.ixmerex.mbstore.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.ui.main.fragment.MainCommodityFragment;
import com.ixmerex.mbstore.ui.main.fragment.SignFragment;
import com.ixmerex.mbstore.ui.onsale.fragment.OnsaleContentFragment;
import com.ixmerex.mbstore.ui.onsale.fragment.OnsaleTitleFragment;

public class MagicActivity extends BaseActivity {

    /**
     * Holds the "clickUrl" extra, which is the receiver of every equals call in initFragment.
     */
    private String type;
    /**
     * Holds the "param" extra, passed as an id argument to the coupon and brand fragment
     * factories.
     */
    private String param;

    private MainItemBean.DataBean mBean;
    /**
     * Each string below is a clickUrl value matched in initFragment; the TOP9k9 and TbTop9k9List
     * pair open the same fragment with the same title, and so do the TOP20 and TbTop20kList pair.
     */
    private String top9k9 = "native:TOP9k9";
    private String top20 = "native:TOP20";
    private String tbkCouponLst = "native:TbkCouponLst";
    private String top9k9List = "native:TbTop9k9List";
    private String top20List = "native:TbTop20kList";
    private String myProShow = "native:MyProShow";
    private String myProList = "native:MyProList";
    private String myJiFunProList = "native:MyJiFunProList";
    private String tbkProList = "native:TbkProList";
    private String specialPrice = "native:SpecialPrice";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic);
        type = getIntent().getStringExtra("clickUrl");
        param = getIntent().getStringExtra("param");
        initTitle();
        initFragment();
    }

    private void initTitle() {
        // The back view from setBack behaves like the system back key.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Stays null for any type that no branch assigns, in which case no transaction is
        // committed and the container stays empty.
        BaseFragment fragment = null;
        Intent intent = getIntent();
        if (type.equals(top9k9)) {
            setTitle(getString(R.string.nine_nine));
            fragment = OnsaleTitleFragment.newInstance("top9k9_layout_proclass");
        } else if (type.equals(top20)) {
            setTitle(getString(R.string.twenty_top));
            fragment = OnsaleTitleFragment.newInstance("top20k_layout_proclass");
        } else if (type.equals(tbkCouponLst)) {
            // An "extra" of "brand" selects the brand variant, titled from the "title" extra and
            // carrying the introduce, img and content extras; any other value gets the fixed
            // coupon title.
            if ("brand".equals(intent.getStringExtra("extra"))) {
                setTitle(intent.getStringExtra("title"));
                fragment = MainCommodityFragment.brandInstance(null,
                        "search_ticket",
                        null, param,
                        intent.getStringExtra("introduce"),
                        intent.getStringExtra("img"),
                        intent.getStringExtra("content"));
            } else {
                setTitle(getString(R.string.coupon));
                fragment = MainCommodityFragment.newInstance(null,
                        "search_ticket",
                        null, param);
            }
        } else if (type.equals(top9k9List)) {
            setTitle(getString(R.string.nine_nine));
            fragment = OnsaleTitleFragment.newInstance("top9k9_layout_proclass");
        } else if (type.equals(top20List)) {
            setTitle(getString(R.string.twenty_top));
            fragment = OnsaleTitleFragment.newInstance("top20k_layout_proclass");
        } else if (type.equals(myProShow)) {

        } else if (type.equals(myProList)) {

        } else if (type.equals(myJiFunProList)) {
            // Both this type and "native:Invitation" show a SignFragment and leave the title
            // unchanged.
            fragment = new SignFragment();
        } else if (type.equals("native:Invitation")) {
            fragment = new SignFragment();
        } else if (type.equals(tbkProList)) {

        } else if (type.equals(specialPrice)) {
            if ("brand".equals(intent.getStringExtra("extra"))) {
                setTitle(intent.getStringExtra("title"));
                // Both special-price branches pass their id through EmptyUtil.checkString with the
                // same second value, so the brand and plain variants resolve the id the same way.
                fragment = OnsaleContentFragment.brandInstance(
                        EmptyUtil.checkString(param, "8195930"),
                        intent.getStringExtra("introduce"),
                        intent.getStringExtra("img"),
                        intent.getStringExtra("content"));
            } else {
                // The "title" extra and the special_price string both go through
                // EmptyUtil.checkString to produce the title.
                setTitle(EmptyUtil.checkString(intent.getStringExtra("title"),
                        getString(R.string.special_price)));
                fragment = OnsaleContentFragment.newInstance(
                        EmptyUtil.checkString(intent.getStringExtra("param"), "8195930"), false);
            }
        }
        if (fragment != null) {
            // replace rather than add, so magic_fragment holds only this fragment; commit
            // schedules the change rather than running it at once.
            transaction.replace(R.id.magic_fragment, fragment);
            transaction.commit();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the same request and result codes are passed to UMShareAPI for
        // its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
