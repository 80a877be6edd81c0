/*
 * Renders the 2x2 style 03 widget content: date, weekday, a clock and four device readings
 * (Bluetooth, Wi-Fi, screen brightness, battery) over a configurable background. bindContent turns
 * the list entity into an AwTemplateConfByX and hands it to the companion render, which can also
 * be called with just a View and a config, without a binder instance. render first fills the
 * status views through bindStatus and then sets the background through
 * BaseWidgetBinder.setContentBg2. Status values are read once per call, so they stay as they were
 * until render runs again.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByX
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DeviceInfo
import java.util.Calendar

/**
 * @Desc: 2x2-x样式03: 状态栏+时钟控件样式
 *
 */
class Widget2x2Style03(pt: AwPageType, awSize: AwWidgetSize): BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Widget2x2Style03::class.java.simpleName
    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_X_03.viewType

    override fun getContentLayoutId() = R.layout.layout_style_2x2_x03

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        val configByX = asConfByX(entity)
        // When asConfByX yields null the view is left untouched; nothing is cleared or reset.
        configByX?.let { render(view, it) }
    }

    companion object {
        suspend fun render(view: View, config: AwTemplateConfByX) {
            bindStatus(view, config)
            val bgUrl = config.bgImgUrl
            val bgIv = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            // A sizeStyle of 1 picks the 2x2 default background; any other value, such as 2, falls
            // back to the 4x2 one.
            val defRes = if (config.sizeStyle == 1) R.drawable.sh_2x2_x_03_bg_content else R.drawable.sh_4x2_x_03_bg_content
            // The content layout must contain aw_widget_pub_content_bg, since the !! throws if it
            // is missing.
            BaseWidgetBinder.setContentBg2(view.context, config.bgIsTrans, bgIv!!, bgUrl, defRes, AwWidgetSize.fromDbValue(config.sizeStyle), AwPicItem.findByItemId(config.awPicItemId), config.tempPreviewFlag)
        }

        suspend fun bindStatus(view: View, config: AwTemplateConfByX) {
            // This is only used for the weekday; the date and clock text below read
            // System.currentTimeMillis separately.
            val calendar = Calendar.getInstance()
            val today = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            val ymDate = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_ym_tv)
            ymDate.text = today

            val week = DateUtil.getChineseWeekday(calendar.timeInMillis)
            val weekTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_week_tv)
            weekTv.text = week

            val di = DeviceInfo
            // 蓝牙
            val isBlueOpen = if (di.isBluetoothEnabled()) "ON" else "OFF"
            val blueIv = view.findViewById<ImageView>(R.id.aw_style_2x2_x_03_blue_iv)
            val blueTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_blue_tv)
            val blueTvPre = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_blue_tv_prefix)
            blueTv.text = isBlueOpen
            // WIFI
            val isOpenWifi = if (di.isWifiEnabled()) "ON" else "OFF"
            val wifiIv = view.findViewById<ImageView>(R.id.aw_style_2x2_x_03_wifi_iv)
            val wifiTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_wifi_tv)
            val wifiTvPre = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_wifi_tv_prefix)
            wifiTv.text = isOpenWifi
            // 亮度
            val liang = di.getScreenBrightnessPercent()
            val liangDuIv = view.findViewById<ImageView>(R.id.aw_style_2x2_x_03_liang_du_iv)
            val liangDuTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_liang_du_tv)
            val liangDuTvPre = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_liang_du_tv_prefix)
            liangDuTv.text = "$liang%"
            // 电池
            val dc = di.getBatteryLevel()
            val batteryIv = view.findViewById<ImageView>(R.id.aw_style_2x2_x_03_battery_iv)
            val batteryTv = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_battery_tv)
            val batteryTvPre = view.findViewById<TextView>(R.id.aw_style_2x2_x_03_battery_tv_prefix)
            batteryTv.text = "$dc%"

            val textClock = view.findViewById<TextClock>(R.id.aw_style_2x2_x_03_text_clock)
            // Seeds the clock with the current time in HH:mm form, for example 09:05.
            textClock.text = DateUtil.formatTime(System.currentTimeMillis(), "HH:mm")

            // 文字颜色
            val textColor = config.textColor
            // A textColor of 0 means no override: every label, prefix and icon keeps the color
            // from its layout, so fully transparent black cannot be chosen as an override. Any
            // nonzero value recolors all the text views and tints the four icons through a color
            // filter.
            if (textColor != 0) {
                ymDate.setTextColor(textColor)
                blueTv.setTextColor(textColor)
                weekTv.setTextColor(textColor)
                batteryTv.setTextColor(textColor)
                liangDuTv.setTextColor(textColor)
                wifiTv.setTextColor(textColor)
                textClock.setTextColor(textColor)
                liangDuTvPre.setTextColor(textColor)
                wifiTvPre.setTextColor(textColor)
                blueTvPre.setTextColor(textColor)
                batteryTvPre.setTextColor(textColor)
                blueIv.setColorFilter(textColor)
                wifiIv.setColorFilter(textColor)
                batteryIv.setColorFilter(textColor)
                liangDuIv.setColorFilter(textColor)
            }
        }

    }
}
