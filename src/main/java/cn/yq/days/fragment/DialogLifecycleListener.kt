/*
 * Dialog lifecycle callbacks; each has an empty default body, so listeners override only the
 * events they need.
 */
package cn.yq.days.fragment

import android.os.Bundle

/**
 * dialog生命周期的监听
 */
interface DialogLifecycleListener {

    fun onExtraDataUpdated(extMap: Map<String, Any?>) {

    }

    /**
     * Dialog显示出来时调用
     */
    fun onDisplayed() {

    }

    /**
     * Dialog消失的时候调用
     */
    fun onDismissed(extMap: Bundle?=null){}

}
