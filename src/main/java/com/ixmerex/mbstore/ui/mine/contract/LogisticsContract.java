/*
 * Contract for tracking a shipment. The presenter passes the express number and express company to
 * the model, and the view gets the list of tracking records.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.KdMsgBean;

import java.util.List;

import rx.Observable;

public interface LogisticsContract {

    interface View extends BaseView {
        /**
         * Receives the parsed records on success; failures are reported as messages instead.
         */
        void showList(List<KdMsgBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getLogistics(String expressNum, String expressCompany);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getLogistics(String expressNum, String expressCompany);
    }
}
