/*
 * Declares the three MVP roles for the message list. The View receives message lists plus delete,
 * mark and failure callbacks. The Presenter exposes fetch, delete and mark actions. The Model
 * turns each action into an rx Observable of CommonBean.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MessageBean;

import java.util.List;

import rx.Observable;

public interface MessageContract {

    interface View extends BaseView, IListView {
        void setMessage(List<MessageBean> messages);

        void addMessage(List<MessageBean> messages);

        void deleteResult();

        void markResult();

        void loadFail();
    }

    /**
     * getMessage takes a refresh flag here, but the Model's getMessage takes a page number, so
     * turning one into the other falls to the implementing presenter. The silent flag of
     * markMessage never reaches the Model.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMessage(boolean isRefresh);

        public abstract void deleteMessage(String messageID);

        public abstract void markMessage(String messageID, boolean silent);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getMessage(int page);

        public abstract Observable<CommonBean> deleteMessage(String messageID);

        public abstract Observable<CommonBean> markMessage(String messageID);
    }
}
