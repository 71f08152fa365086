/*
 * Supplies the message screen's requests: the push list fetched 15 items per page, plus delete and
 * mark-read calls that send the given id string unchanged.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.MessageContract;

import rx.Observable;

public class MessageModel extends MessageContract.Model {
    @Override
    public Observable<CommonBean> getMessage(int page) {
        return apiService.getActionPager("rest_push_list", String.valueOf(page),
                "15");
    }

    @Override
    public Observable<CommonBean> deleteMessage(String pids) {
        return apiService.deleteMessage("rest_push_delete", pids);
    }

    @Override
    public Observable<CommonBean> markMessage(String pids) {
        return apiService.markMessage("rest_push_read", pids);
    }
}
