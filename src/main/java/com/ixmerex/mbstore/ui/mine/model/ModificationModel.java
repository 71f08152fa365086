/*
 * Sends a new nickname to the server under the nickname change action and returns the raw response
 * unparsed.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.ModificationNickContract;

import rx.Observable;

public class ModificationModel extends ModificationNickContract.Model {
    @Override
    public Observable<CommonBean> modificationNick(String nick) {
        return apiService.updateNick(ApiConstant.ACTION_MODIFICATION_NICK, nick);
    }
}
