/*
 * Turns ad loader callbacks into a popup dialog with event reporting. When an ad is presented, the
 * helper stores its loader, shows a DialogAdFragment through the fragment manager, tells the
 * callback it was shown and counts the watch. Once the dialog is displayed, the helper reports a
 * view and has the proxy flow render the ad into the dialog body. Dismissal calls the callback's
 * onClose and then tears down. A click closes the dialog and grants one free member-feature use,
 * and a failure is reported before onFail is called.
 */
package com.umeng.analytics.util.adpopup

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import cn.elnelix.ad.ADCallbackBase
import cn.elnelix.ad.AdLoader
import cn.elnelix.ad.model.OnClickModel
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel
import cn.elnelix.ad.proxy.AdLoaderProxyFlow
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.DialogAdFragment
import cn.yq.days.util.MySharePrefUtil

import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

class AdPopupHelper(val adExtParam: AdExtParam) : ADCallbackBase() {

    /**
     * Renders the ad into the dialog body, forwards resume, and is destroyed in destroy2.
     */
    private var proxyFlow: AdLoaderProxyFlow? = null
    /**
     * Set from showDialog in onAdPresent and read by isDialogShowing; destroy2 clears it.
     */
    private var dialogFragment: DialogAdFragment? = null
    private var fragmentManager: FragmentManager? = null
    private var callback: ConfirmCallback? = null

    private var adLoader: AdLoader? = null
    /**
     * Because adLoader is cleared here, tracking keys built afterwards end in "null".
     */
    private fun destroy2() {
        DebugLog.info(LOG_TAG, "destroy()")
        proxyFlow?.proxyDestroy()
        dialogFragment = null
        adLoader = null
    }

    private fun showDialog(): DialogAdFragment? {
        // With no fragment manager this yields null, so no dialog appears, yet onAdPresent still
        // calls onShown.
        return fragmentManager?.let {
            val fragment = DialogAdFragment.newInstance(it)
            fragment.setCallback(object : ConfirmDialogListener {
                override fun onConfirmLeftClick() {
                    // The left button only records a member-upgrade click; nothing here closes the
                    // dialog.
                    FailStatReporter.addEvent(
                        POPUP_ID, "${POPUP_ID}_vip_click", buildTrackingKey()
                    )
                }

                override fun onConfirmRightClick() {
                    super.onConfirmRightClick()
                }

                override fun onDisplayed() {
                    FailStatReporter.addEvent(
                        POPUP_ID, "${POPUP_ID}_view", buildTrackingKey()
                    )
                    // The ad is rendered only after display, once the dialog's body layout can be
                    // handed to the proxy.
                    proxyFlow?.proxyShowAd(fragment.getBodyLayout())
                }

                override fun onDismissed(bundle: Bundle?) {
                    if (callback != null) {
                        callback!!.onClose()
                    }
                    // Teardown comes after onClose, so the callback runs while the proxy is still
                    // alive.
                    destroy2()
                }
            })
            fragment.show()
            if (LOG_ENABLED) {
                DebugLog.info(LOG_TAG, "showDialogByAd(),03_广告准备显示")
            }
            fragment
        }
    }

    private fun buildTrackingKey(): String {
        // For example, from "home" with an ad type named "BANNER" gives "home-BANNER"; with no
        // stored loader it gives "home-null".
        return adExtParam.from + "-" + adLoader?.adType()?.name
    }

    fun isDialogShowing(): Boolean {
        // False when no dialog is stored or isActive is not true.
        return dialogFragment?.isActive() == true
    }

    fun resumeAd() {
        proxyFlow?.proxyOnResume()
    }


    // Always reports that no popup was shown.
    fun showAdPopup(
        act: Activity,
        fragmentManager: FragmentManager,
        callback: ConfirmCallback? = null
    ): Boolean {
        return false
    }

    override fun onADExposed(pm: OnPresentModel) {
        if (LOG_ENABLED) {
            DebugLog.info(LOG_TAG, "onAdExposed(),04_广告曝光成功,result=${pm.toStr()}")
        }
        FailStatReporter.addEvent(
            POPUP_ID, "321_ad_on_ad_exposed", buildTrackingKey()
        )
        super.onADExposed(pm)
    }

    override fun onAdClick(result: OnClickModel) {
        if (LOG_ENABLED) {
            DebugLog.info(LOG_TAG, "onAdClick(),result=${result.toStr()}")
        }
        FailStatReporter.addEvent(
            POPUP_ID, "${POPUP_ID}_click", buildTrackingKey()
        )
        // A click closes the popup before the reward toast and the free-use grant below.
        dialogFragment?.dismiss()
        ToastHelper.showInfoToastWithDuration(
            "恭喜！获得会员功能免费使用权益1次", true
        )
        // Records one free member-feature use, tagged with the reason "clicked ad".
        MySharePrefUtil.updateAdVipFreeCount(
            true, "点击了广告"
        )
    }

    override fun onAdFailed(result: OnFailModel, adLoader: AdLoader) {
        if (LOG_ENABLED) {
            DebugLog.info(LOG_TAG, "onAdFailed(),02_广告加载失败,result=${result.toStr()}")
        }
        FailStatReporter.addEvent(
            POPUP_ID, "321_ad_on_ad_failed", adExtParam.from
        )
        super.onAdFailed(result, adLoader)
        // The callback hears about the failure only after the base handling has run.
        callback?.onFail()
    }

    override fun onAdPresent(result: OnPresentModel, adLoader: AdLoader) {
        if (LOG_ENABLED) {
            DebugLog.info(LOG_TAG, "onAdPresent(),02_广告加载成功,result=${result.toStr()}")
        }
        FailStatReporter.addEvent(
            POPUP_ID, "321_ad_on_ad_present", adExtParam.from
        )
        // Stored before the dialog opens, so view and click events from the dialog carry the ad
        // type.
        this.adLoader = adLoader
        dialogFragment = showDialog()
        callback?.onShown()
        // Counted on every presented ad, even when no dialog could be shown.
        MySharePrefUtil.incrementAdWatchCount()
    }

    companion object {
        const val POPUP_ID = "321_ad_pop-ups"
        private const val LOG_TAG = "Ad_Helper"
        const val LOG_ENABLED = true
    }
}
