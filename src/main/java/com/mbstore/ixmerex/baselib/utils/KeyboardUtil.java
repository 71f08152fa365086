/*
 * Decides from a touch-down whether the soft keyboard should close. The touch's raw point is
 * tested against each given field's visible rectangle, and only when it misses all of them is the
 * input method asked to hide, using the first field's context and window token. Any action other
 * than ACTION_DOWN, or a null or empty field list, leaves the keyboard alone.
 */
package com.mbstore.ixmerex.baselib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
    /** 按下的位置不在任何输入框内时隐藏软键盘（在 dispatchTouchEvent 中调用） */
    public static void hideKeyboard(MotionEvent event, EditText... editTexts) {
        // Only the down event counts, so a drag or release that passes over a field never closes
        // the keyboard partway through a gesture. With no fields there is nothing to test against
        // and no window token to use.
        if (event.getAction() != MotionEvent.ACTION_DOWN || editTexts == null || editTexts.length == 0) {
            return;
        }
        // One Rect is reused, because getGlobalVisibleRect overwrites it for each field in turn.
        Rect rect = new Rect();
        for (EditText editText : editTexts) {
            if (editText == null) {
                continue;
            }
            // getGlobalVisibleRect gives bounds in the root's global coordinates, which match
            // getRawX/getRawY when the window fills the screen. Example: a field spanning x
            // 40..680 and y 300..400 contains a touch at raw (100, 350), so the method returns and
            // the keyboard stays.
            editText.getGlobalVisibleRect(rect);
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return;
            }
        }
        // Past the loop, the touch missed every non-null field. The token comes from the first
        // array entry only, so a null first entry ends here without hiding, even when later
        // entries are non-null.
        EditText first = editTexts[0];
        if (first == null) {
            return;
        }
        // Flags 0 put no restriction on the hide, so the keyboard closes however it was opened.
        InputMethodManager imm = (InputMethodManager) first.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(first.getWindowToken(), 0);
        }
    }
}
