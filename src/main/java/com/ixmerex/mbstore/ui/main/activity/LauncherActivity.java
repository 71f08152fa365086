/*
 * Routes the app's entry launch. With no "pushBean" extra it just opens MainActivity. With one, it
 * opens the page that bean describes, either directly when MainActivity already exists or stacked
 * on top of a new MainActivity, and then reports the push as read with every callback left empty.
 * It finishes itself in every case.
 */
package com.ixmerex.mbstore.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiClient;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.net.ApiServiceFactory;
import com.ixmerex.mbstore.util.IntentUtil;

/**
 * 启动页
 */

public class LauncherActivity extends BaseActivity {

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toPage();
    }

    private void toPage() {
        // The extra is null on an ordinary launch, which selects the plain MainActivity path.
        IntentBean bean = (IntentBean) getIntent().getSerializableExtra("pushBean");
        if (bean == null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // MainActivity is already open, so only the target page has to be started.
            if (MBStoreApp.isExistActivity(MainActivity.class)) {
                IntentUtil.intentToPage(this, bean);
            } else {
                Intent intent = IntentUtil.getActionIntent(this, bean);
                if (intent != null) {
                    // The last intent in the array ends up on top, so pressing back from the
                    // target page returns to MainActivity.
                    startActivities(new Intent[] { new Intent(this, MainActivity.class), intent });
                } else {
                    // Covers a bean for which getActionIntent yields no intent.
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
            // The read mark sends the bean's content; the empty callbacks mean the result, success
            // or failure, never affects navigation.
            ApiClient.request(ApiServiceFactory.getApiServiceInstance()
                            .markMessage("rest_push_read", bean.getContent()),
                    new ApiCallback<CommonBean>() {
                        @Override public void onSuccess(CommonBean commonBean) {
                        }

                        @Override public void onFailure(String errorMsg) {
                        }

                        @Override public void onFinish() {
                        }
                    });
        }
        finish();
    }
}
