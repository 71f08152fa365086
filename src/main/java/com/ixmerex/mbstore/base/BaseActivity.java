/*
 * Common base for the app's activities. After the inherited setup it gives the model the shared
 * API service, registers with the default EventBus and enters the activity in MBStoreApp's
 * registry; onDestroy removes the registry entry and the EventBus registration. It also reports
 * resume and pause to the analytics SDK, and offers helpers that fill or toggle a title bar found
 * by fixed view ids.
 */
package com.ixmerex.mbstore.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mbstore.ixmerex.baselib.base.AppBaseActivity;
import com.mbstore.ixmerex.baselib.base.BaseModel;
import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.umeng.analytics.MobclickAgent;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.net.ApiServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity<T extends BaseModel,E extends BasePresenter> extends AppBaseActivity<T,E> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // model may be null when the subclass supplies none, so the service is injected only when
        // a model is present.
        if(model!=null){
            model.setService(ApiServiceFactory.getApiServiceInstance());
        }
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // 将父类放入管理集合当中
        MBStoreApp.putActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {

    }

    /**
     * 添加标题
     * @param title
     */
    public void setTitle(String title){
        // Requires the layout to contain tv_title; otherwise findViewById returns null and the
        // next line throws.
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText(title);

    }
    /**
     * 显示返回按钮
     */
    public View setBack(){
        View view= findViewById(R.id.rl_title_back);
        view.setVisibility(View.VISIBLE);
        return view;
    }
    public void setBackGone(){
        View view= findViewById(R.id.rl_title_back);
        view.setVisibility(View.GONE);
    }

    //显示返回按钮并设置图标
    public void setBack(int resId){
        View view= findViewById(R.id.rl_title_back);
        view.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) findViewById(R.id.iv_title_back);
        imageView.setImageResource(resId);

    }
    /**
     * 设置右侧图标
     * @param resId
     */
    public View setRight(int resId){
        ImageView imageView = (ImageView) findViewById(R.id.iv_title_right);
        imageView.setImageResource(resId);//可能是取消图标   已收藏图标
        imageView.setVisibility(View.VISIBLE);
        return imageView;
    }
    public View setRightText(String text){
        TextView textView = (TextView) findViewById(R.id.tv_title_right);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    public View setRightGone(String text){
        TextView textView = (TextView) findViewById(R.id.tv_title_right);
        textView.setText(text);
        textView.setVisibility(View.GONE);
        return textView;
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the whole window's alpha: for example, 0.5f dims it to half and 1f restores it.
        // The attributes must be set back for the change to take effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        // 在onCreate中放入管理集合，在onDestroy中移除
        MBStoreApp.removeActivity(activity);
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
