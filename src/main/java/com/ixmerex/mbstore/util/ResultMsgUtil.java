/*
 * Checks server replies wrapped in CommonBean and shows their message. A null bean always counts
 * as a failure.
 */
package com.ixmerex.mbstore.util;

import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommonBean;

public class ResultMsgUtil {

    /** recode "200". */
    public static boolean checkSuccess(CommonBean bean) {
        return bean != null && bean.isSucceed();
    }

    /** recode "200" and a redata to read. */
    public static boolean checkDataSuccess(CommonBean bean) {
        // Because of short-circuit evaluation, getRedata is read only after checkSuccess has
        // confirmed the bean is non-null.
        return checkSuccess(bean) && bean.getRedata() != null;
    }

    /** Toasts the server's message. */
    public static void showMsg(CommonBean bean) {
        // No toast is shown when the bean or its message is null.
        if (bean != null && bean.getRemsg() != null) {
            ToastUtil.showCenterSingleMsg(bean.getRemsg());
        }
    }
}
