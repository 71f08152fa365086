/*
 * Base fragment that creates its model and presenter from the concrete subclass's type arguments,
 * hands the model the shared API service and subscribes to the default EventBus. Views are bound
 * before initView runs. After that, lazyLoad fires at most once per view, and only after init
 * while the fragment is visible. onDestroyView clears both flags so a recreated view loads again,
 * and onDestroy unregisters, detaches the presenter and unbinds.
 */
package com.ixmerex.mbstore.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.net.ApiServiceFactory;
import com.mbstore.ixmerex.baselib.base.AppBaseActivity;
import com.mbstore.ixmerex.baselib.base.BaseModel;
import com.mbstore.ixmerex.baselib.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：按泛型参数创建 model/presenter，onViewCreated 绑定控件后调用 initView，
 * 可见且初始化后调用一次 lazyLoad
 */
public class BaseFragment<T extends BaseModel, E extends BasePresenter> extends Fragment implements View.OnClickListener {
    protected T model;
    protected E presenter;
    protected Activity activity;
    private Unbinder unbinder;
    private boolean isInit;//initView已执行
    private boolean isLoaded;//lazyLoad已执行

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the direct superclass is read: a subclass declaring two concrete classes gets both
        // created, while one extending another subclass or passing type variables leaves those
        // fields null.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            try {
                if (args.length > 0 && args[0] instanceof Class) {
                    // Needs an accessible no-argument constructor; any failure is rethrown as
                    // RuntimeException.
                    model = ((Class<T>) args[0]).newInstance();
                }
                if (args.length > 1 && args[1] instanceof Class) {
                    presenter = ((Class<E>) args[1]).newInstance();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        if (model != null) {
            model.setService(ApiServiceFactory.getApiServiceInstance());
        }
        // EventBus rejects a second registration of the same subscriber, and also any subscriber
        // without an @Subscribe method, which loginSucceed supplies.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        isInit = true;
        // Catches a visibility hint that arrived before the view existed.
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLazyLoad();
    }

    private void checkLazyLoad() {
        // Example: a true hint before onViewCreated is skipped because isInit is false;
        // onViewCreated then loads once, and later hints do nothing until onDestroyView clears
        // isLoaded.
        if (isInit && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    public void initView() {
    }

    /** 可见且 initView 之后调用一次 */
    public void lazyLoad() {
    }

    @Override
    public void onClick(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {
    }

    public void showLoadingDialog() {
        // Does nothing when the host is not an AppBaseActivity or is not yet attached.
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        isInit = false;
        isLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        // 请求取消后再解绑控件
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
