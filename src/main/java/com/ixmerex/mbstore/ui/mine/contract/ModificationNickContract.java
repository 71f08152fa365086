/*
 * Contract for changing the nickname. The presenter sends the new nick through the model and
 * passes the raw common response to the view.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import rx.Observable;

public interface ModificationNickContract {

    interface View extends BaseView {
        /**
         * Gets the unparsed response, so the view reads the result itself.
         */
        void loadModificationNick(CommonBean result);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void modificationNick(String nick);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> modificationNick(String nick);
    }
}
