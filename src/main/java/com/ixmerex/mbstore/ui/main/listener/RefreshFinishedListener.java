/*
 * Declares one no-argument callback, onRefreshFinishedListener, for implementers.
 */
package com.ixmerex.mbstore.ui.main.listener;

public interface RefreshFinishedListener {
    void onRefreshFinishedListener();
}
