/*
 * Reports a save-click analytics event, labelled by display mode and background source, then picks
 * how the save goes on. A VIP theme that cannot be used for free goes to the listener's VIP path.
 * Custom and UGC backgrounds are reloaded on the IO dispatcher and put into clipSaveView with
 * clipView's current matrix, and the save finishes in a one-shot pre-draw callback. Every other
 * case, including a failed load, calls onSaveClick.
 */
package cn.yq.days.widget

import android.graphics.Matrix
import androidx.core.view.OneShotPreDrawListener
import cn.yq.days.base.AppConstants
import cn.yq.days.model.EventBackgroundSettingInfo
import com.umeng.analytics.util.events.FailStatReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存点击：处理VIP检测、截图、回到主线程等
 */
internal suspend fun BackgroundSettingDisPlayViewModel2.saveClick(
    tempSettingModel: EventBackgroundSettingInfo
) {
    val sb = StringBuilder()
    // showMode 0 is labelled small-image mode and any other value large-image mode, so one label
    // is "小图模式-自定义".
    if (tempSettingModel.showMode == 0) {
        sb.append("小图模式-")
    } else {
        sb.append("大图模式-")
    }
    // The source checks run in this order, so a model matching several is labelled by the first.
    if (tempSettingModel.useUgcSource()) {
        sb.append("配置返回-静态")
    } else if (tempSettingModel.useDynamicBg()) {
        sb.append("配置返回-动态背景")
    } else if (tempSettingModel.useCustomBg()) {
        sb.append("自定义")
    } else {
        sb.append("预置-" + tempSettingModel.systemBgTheme)
    }
    FailStatReporter.addEvent(
        "321_event_background",
        "321_event_background_save_click",
        sb.toString()
    )
    // Checked before the source branches, so a non-free VIP background never loads a bitmap.
    if (tempSettingModel.isVipTheme() && !AppConstants.checkCanFreeUseVIP()) {
        //VIP主题且不可免费使用
        //背景来源说明
        val sourceFrom =
            if (tempSettingModel.useCustomBg()) "事件背景_自定义" else "事件背景_配置返回"
        //动态背景Id或者配置返回Id
        val dynamicbgId = if (tempSettingModel.useDynamicBg()) {
            tempSettingModel.dynamicBgId
        } else if (tempSettingModel.useUgcSource()) {
            tempSettingModel.ugcSourceId
        } else null
        mOnBackgroundSettingDisplayViewListener.onSaveGotoVip(
            tempSettingModel.vipCallFrom(),
            sourceFrom,
            dynamicbgId
        )
    } else if (tempSettingModel.useCustomBg() || tempSettingModel.useUgcSource()) {//自定义图片和开屏配置返回
        val url: String? = if (tempSettingModel.useCustomBg()) {
            tempSettingModel.customUrl
        } else {
            tempSettingModel.ugcSourceUrl
        }
        val temp = withContext(Dispatchers.IO) {
            loadBackgroundBitmap(url)
        }
        if (temp != null) {
            val matrix = Matrix()
            // The current zoom and pan is copied so the saved view shows the same crop.
            mBinding.clipView.getSuppMatrix(matrix)
            mBinding.clipSaveView.setImageBitmap(temp)
            mBinding.clipSaveView.setDisplayMatrix(matrix)
            val preDraw = SaveClickPreDrawRunnable(mBinding.clipSaveView, this, tempSettingModel)
            // The callback runs once, just before clipSaveView's next draw, after the bitmap and
            // matrix are set.
            OneShotPreDrawListener.add(mBinding.clipSaveView, preDraw)
        } else {
            mOnBackgroundSettingDisplayViewListener.onSaveClick()
        }
    } else {//服务端主题和预制主题
        mOnBackgroundSettingDisplayViewListener.onSaveClick()
    }
}
