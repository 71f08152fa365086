package com.ixmerex.mbstore.util;

import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Same behaviour as the baselib KeyboardUtil, which ModificationNickActivity uses.
 */
public class KeyboardUtil {

    public static void hideKeyboard(MotionEvent event, EditText... editTexts) {
        com.mbstore.ixmerex.baselib.utils.KeyboardUtil.hideKeyboard(event, editTexts);
    }
}
