package com.umeng.analytics.util.adpopup

/**
 * Told by AdPopupHelper when the user confirms the ad popup.
 */
interface ConfirmCallback {
    fun c()
}
