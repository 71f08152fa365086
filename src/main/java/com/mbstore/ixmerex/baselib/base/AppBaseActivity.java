/*
 * Base activity that builds its model and presenter by reflection from the type arguments of the
 * subclass declaration. Each call to setContentView(int) binds views with ButterKnife and then
 * runs the initView hook. The activity tracks whether it is in the foreground in isShow and owns a
 * lazily created LoadingDialog. On destroy it dismisses the dialog, detaches the presenter and
 * unbinds the views before the framework's own teardown.
 */
package com.mbstore.ixmerex.baselib.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：按泛型参数创建 model/presenter，setContentView 后绑定控件并调用 initView
 */
public class AppBaseActivity<T extends BaseModel, E extends BasePresenter> extends AppCompatActivity {
    protected T model;
    protected E presenter;
    protected Activity activity;
    /** 界面是否在前台 */
    public boolean isShow;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Example: for class A extends AppBaseActivity<M1, P1>, the generic superclass is a
        // ParameterizedType whose arguments are M1 and P1.
        Type type = getClass().getGenericSuperclass();
        // a screen that extends another screen takes that screen's model and presenter
        if (type instanceof Class) type = ((Class<?>) type).getGenericSuperclass();
        // A raw subclass, or one whose arguments are type variables, leaves model or presenter
        // null.
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            try {
                if (args.length > 0 && args[0] instanceof Class) {
                    // newInstance needs an accessible no-argument constructor. Any failure is
                    // rethrown unchecked, which aborts creation of the activity.
                    model = ((Class<T>) args[0]).newInstance();
                }
                if (args.length > 1 && args[1] instanceof Class) {
                    presenter = ((Class<E>) args[1]).newInstance();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so the views exist. Only the int overload is
        // overridden, so the other setContentView overloads skip both binding and initView.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Repeated calls while the dialog is already showing do nothing, and a finishing activity
        // does not show it.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
