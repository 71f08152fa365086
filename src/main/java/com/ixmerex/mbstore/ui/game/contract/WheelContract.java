/*
 * Declares the three roles of the wheel screen. The view receives a prize list and a single spin
 * result, the presenter exposes the two user actions, and the model turns each action into an
 * Observable of the common response wrapper.
 */
package com.ixmerex.mbstore.ui.game.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.PrizeBean;

import java.util.List;

import rx.Observable;

public interface WheelContract {
    interface View extends BaseView {
        void loadPrizes(List<PrizeBean> prizes);

        void spinResult(PrizeBean prize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getPrizes();

        public abstract void spin();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getPrizes();

        public abstract Observable<CommonBean> spin();
    }
}
