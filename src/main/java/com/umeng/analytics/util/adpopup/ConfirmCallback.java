package com.umeng.analytics.util.adpopup;

/**
 * Told by AdPopupHelper what became of the ad popup: confirmed, closed, failed or shown.
 */
public interface ConfirmCallback {
    void onConfirm();

    default void onClose() {
    }

    default void onFail() {
    }

    default void onShown() {
    }
}
