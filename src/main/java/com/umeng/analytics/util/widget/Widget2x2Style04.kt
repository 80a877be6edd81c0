/*
 * Renders the 2x2 style 04 widget content: battery level as both a bar and text, plus Bluetooth,
 * Wi-Fi, airplane mode and volume, over a configurable background. bindContent converts the entity
 * with asConfByX and passes the result to the companion render, which runs bindStatus before it
 * sets the background with BaseWidgetBinder.setContentBg2. The class is open. A subclass that only
 * changes the content layout still goes through this same render, so its layout must supply these
 * view ids.
 */
package com.umeng.analytics.util.widget

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByX
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DeviceInfo

/**
 * @Desc: 2x2-x样式04: 状态栏+电量、蓝牙、WIFI、飞行模式、音量 控件样式
 *
 */
open class Widget2x2Style04(pt: AwPageType, awSize: AwWidgetSize): BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Widget2x2Style04::class.java.simpleName
    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_X_04.viewType

    override fun getContentLayoutId() = R.layout.layout_style_2x2_x04

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        val configByX = asConfByX(entity)
        // A null config skips rendering and leaves the view as it was.
        configByX?.let { render(view, it) }
    }

    companion object {
        suspend fun render(view: View, config: AwTemplateConfByX) {
            bindStatus(view, config)
            val bgUrl = config.bgImgUrl
            val bgIv = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            // Unlike style 03, the default background here does not depend on sizeStyle; the
            // background view must exist or the !! throws.
            BaseWidgetBinder.setContentBg2(view.context, config.bgIsTrans, bgIv!!, bgUrl, R.drawable.sh_2x2_x_04_bg_content, AwWidgetSize.fromDbValue(config.sizeStyle), AwPicItem.findByItemId(config.awPicItemId), config.tempPreviewFlag)
        }

        suspend fun bindStatus(view: View, config: AwTemplateConfByX) {
            val di = DeviceInfo
            // 电池
            val dc = di.getBatteryLevel()
            val progressTv = view.findViewById<ProgressBar>(R.id.aw_style_2x2_x_04_progress_tv)
            // The battery level is used directly as the bar's progress, so a level of 80 sets
            // progress 80 on the bar's scale.
            progressTv?.progress = dc
            val batteryTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_04_battery_tv)
            batteryTv?.text = "电量：$dc%"
            // 蓝牙
            val isBlueOpen = if (di.isBluetoothEnabled()) "ON" else "OFF"
            val blueIv = view.findViewById<ImageView>(R.id.aw_style_2x2_x_04_blue_iv)
            val blueTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_04_blue_tv)
            blueTv.text = isBlueOpen
            // WIFI
            val isOpenWifi = di.isWifiEnabled()
            // Wi-Fi is the only reading that swaps its icon by state; the other icons keep their
            // layout image.
            val wifiIc = if (isOpenWifi) R.mipmap.ic_aw_s_wifi_on else R.mipmap.ic_aw_s_wifi_off
            val wifiRealStatus = if (isOpenWifi) "ON" else "OFF"
            val wifiIv = view.findViewById<ImageView>(R.id.aw_style_2x2_x_04_wifi_iv)
            wifiIv?.setImageResource(wifiIc)
            val wifiTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_04_wifi_tv)
            wifiTv?.text = wifiRealStatus
            // 飞行模式
            val isOpenFly = di.isAirplaneModeOn()
            val flyStatus = if (isOpenFly) "ON" else "OFF"
            val flyIv = view.findViewById<ImageView>(R.id.aw_style_2x2_x_04_fly_iv)
            val flyTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_04_fly_tv)
            flyTv.text = flyStatus
            // 音量
            val voice = di.getVolumePercent()
            val voiceIv = view.findViewById<ImageView>(R.id.aw_style_2x2_x_04_voice_iv)
            val voicePb = view.findViewById<ProgressBar>(R.id.aw_style_2x2_x_04_voice_pb)
            // The volume percent sets the progress directly, so 30 shows as progress 30.
            voicePb.progress = voice
            // 文字颜色
            val textColor = config.textColor
            // A textColor of 0 means keep the layout colors. Otherwise the text and icons take
            // textColor, and the volume bar gets it as both its progress tint and its background
            // tint, so the filled and empty parts share one color. The battery bar is left
            // untinted.
            if (textColor != 0) {
                batteryTv.setTextColor(textColor)
                wifiTv.setTextColor(textColor)
                blueTv.setTextColor(textColor)
                flyTv.setTextColor(textColor)
                wifiIv?.setColorFilter(textColor)
                blueIv?.setColorFilter(textColor)
                flyIv?.setColorFilter(textColor)
                voiceIv?.setColorFilter(textColor)
                voicePb.progressTintList = ColorStateList.valueOf(textColor)
                voicePb.progressBackgroundTintList = ColorStateList.valueOf(textColor)
            }
        }
    }
}
