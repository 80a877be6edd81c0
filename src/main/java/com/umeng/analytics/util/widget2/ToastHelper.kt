/*
 * Shows toasts through ToastUtils using a custom layout with an icon and a message. The public
 * helpers only choose the icon and length and pass both to showCustomToast, while showToast shows
 * a plain text toast.
 */
package com.umeng.analytics.util.widget2

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import com.blankj.utilcode.util.ToastUtils

object ToastHelper {
    private fun showCustomToast(iconRes: Int, msg: String,isLong: Boolean) {
        try {
            val toast = ToastUtils.make()
            // The application context is used for inflation, so the view does not depend on any
            // activity.
            val view = LayoutInflater.from(AppConstants.context.applicationContext)
                .inflate(R.layout.item_custom_toast, null)
            val ivIcon = view.findViewById<ImageView>(R.id.item_custom_toast_iv)
            val tvText = view.findViewById<TextView>(R.id.item_custom_toast_tv)
            ivIcon.setImageResource(iconRes)
            tvText.text = msg
            toast.setDurationIsLong(isLong)
            toast.show(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Success and fail toasts are always short, and the WithDuration variants let the caller ask
     * for a long one.
     */
    fun showSuccessToast(msg: String) = showCustomToast(R.mipmap.ic_toast_suc, msg,false)

    fun showSuccessToastWithDuration(msg: String, isLong: Boolean = false) =
        showCustomToast(R.mipmap.ic_toast_suc, msg, isLong)

    fun showInfoToastWithDuration(msg: String, isLong: Boolean = false) =
        showCustomToast(R.mipmap.ic_toast_info, msg,isLong)

    fun showFailToast(msg: String) {
        showCustomToast(R.mipmap.ic_toast_fail, msg,false)
    }
    //显示简易Toast
    fun showToast(msg: String){
        ToastUtils.make().show(msg)
    }
}
