/*
 * Declares the own-store cart as a Model, Presenter and View. Each Presenter call, whether load,
 * edit, check or delete, has one Model request, and the View has a single showCart callback that
 * replaces the whole list.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.ShoppingCartBean;

import java.util.List;

import rx.Observable;

/**
 * Own-store cart: every action answers the whole cart again.
 */
public interface ShoppingCartContract {
    interface View extends BaseView {
        void showCart(List<ShoppingCartBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCartList();

        /** count or check may be null (unchanged). */
        public abstract void edit(String id, String count, Boolean check);

        /** shopId null: the whole cart. */
        public abstract void check(String shopId, boolean check);

        /**
         * ShoppingCartFragment builds ids as the comma-joined cart row ids of the checked rows,
         * for example "11,13".
         */
        public abstract void delete(String ids);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getCartList();

        /**
         * Takes the check state as a string where the Presenter takes a Boolean, so the Presenter
         * must convert it.
         */
        public abstract Observable<CommonBean> edit(String id, String count, String ischeck);

        /**
         * Like the Presenter's check, shopId null is meant for the whole cart.
         */
        public abstract Observable<CommonBean> check(String shopId, String ischeck);

        public abstract Observable<CommonBean> delete(String ids);
    }
}
