/*
 * An interface with one method, dispatchEvent, which is handed a MotionEvent.
 */
package com.ixmerex.mbstore.event;

import android.view.MotionEvent;

/**
 * 触摸事件分发，用于隐藏软键盘
 */
public interface HideKeyboardListener {
    void dispatchEvent(MotionEvent ev);
}
