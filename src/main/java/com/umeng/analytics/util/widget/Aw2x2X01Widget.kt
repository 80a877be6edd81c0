/*
 * Renders the 2x2 X01 status widget: the current year-month, day of month and Chinese weekday,
 * battery level, Wi-Fi state and screen brightness, then an optional text tint and the content
 * background. bindContent converts the list entity with asConfByX and hands the config to the
 * companion renderWidget, which needs no binder instance. renderWidget fills the status views
 * first and only then sets the background through BaseWidgetBinder.setContentBg2, both driven by
 * the same config.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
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
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DeviceInfo
import java.util.Calendar

/**
 * 功能描述 : 2X2_X01 小部件对应的 Binder
 */
class Aw2x2X01Widget(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Aw2x2X01Widget::class.java.simpleName

    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_X_01.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_2x2_x01

    override suspend fun bindContent(vi: View, entity: MultiItemEntity) {
        // When asConfByX yields null, nothing is rendered and the views keep whatever they showed
        // before.
        val x = asConfByX(entity) ?: return
        renderWidget(vi, x)
    }

    companion object Renderer {
        suspend fun renderWidget(vi: View, x: AwTemplateConfByX) {
            vi.fillStatusViews(x)

            // sizeStyle picks both the default drawable and the size: 1 selects the 2x2
            // background, any other value the 4x2 one, and the same value is mapped through
            // AwWidgetSize.fromDbValue.
            BaseWidgetBinder.setContentBg2(
                vi.context,
                x.bgIsTrans,
                vi.findViewById(R.id.aw_widget_pub_content_bg),
                x.bgImgUrl,
                if (x.sizeStyle == 1) R.drawable.sh_2x2_x_01_bg_content else R.drawable.sh_4x2_x_01_bg_content,
                AwWidgetSize.fromDbValue(x.sizeStyle),
                AwPicItem.findByItemId(x.awPicItemId),
                x.tempPreviewFlag
            )
        }

        suspend fun View.fillStatusViews(x: AwTemplateConfByX) {
            // Year and month come from the system clock with the pattern yyyy-MM, while day and
            // weekday below come from a Calendar in the default time zone.
            val nowTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM")
            val tvYM = findViewById<TextView>(R.id.aw_style_2x2_x_01_ym_tv)
            tvYM.text = nowTime

            val date = Calendar.getInstance()
            // DAY_OF_MONTH counts from 1, and the plain toString gives no zero padding, so the
            // fifth day shows as 5.
            val day = date.get(Calendar.DAY_OF_MONTH).toString()
            val tvDay = findViewById<TextView>(R.id.aw_style_2x2_x_01_day_tv)
            tvDay?.text = day

            val week = DateUtil.getChineseWeekday(date.timeInMillis)
            val tvWeek = findViewById<TextView>(R.id.aw_style_2x2_x_01_week_tv)
            tvWeek?.text = week

            val deviceInfo = DeviceInfo
            // 电量
            val battery = deviceInfo.getBatteryLevel()
            val progress = findViewById<ProgressBar>(R.id.aw_style_2x2_x_01_progress_tv)
            // The same level feeds the progress bar and the label, e.g. 57 gives progress 57 and
            // the text 57%.
            progress?.progress = battery
            val tvBattery = findViewById<TextView>(R.id.aw_style_2x2_x_01_battery_tv)
            tvBattery?.text = "${battery}%"
            // Wifi
            val wifiIsOn = deviceInfo.isWifiEnabled()
            val wifiImgRes = if (wifiIsOn) {
                R.mipmap.ic_aw_s_wifi_on
            } else {
                R.mipmap.ic_aw_s_wifi_off
            }
            // The icon and the ON/OFF label both follow the one wifiIsOn reading, so they always
            // agree.
            val wifiStatus = if (wifiIsOn) "ON" else "OFF"
            val imgWifi = findViewById<ImageView>(R.id.aw_style_2x2_x_01_wifi_iv)
            imgWifi?.setImageResource(wifiImgRes)
            val tvWifi = findViewById<TextView>(R.id.aw_style_2x2_x_01_wifi_tv)
            tvWifi?.text = wifiStatus
            // 亮度
            val lightness = deviceInfo.getScreenBrightnessPercent()
            val imgLight = findViewById<ImageView>(R.id.aw_style_2x2_x_01_liang_du_iv)
            val tvLight = findViewById<TextView>(R.id.aw_style_2x2_x_01_liang_du_tv)
            tvLight?.text = "${lightness}%"

            // 样式
            val textColor = x.textColor
            // Color.TRANSPARENT is 0, so a config color of 0 means no override and the layout's
            // own colors stay; any other value tints all six labels and both icons.
            if (textColor != Color.TRANSPARENT) {
                tvYM.setTextColor(textColor)
                tvDay.setTextColor(textColor)
                tvWeek.setTextColor(textColor)
                tvBattery.setTextColor(textColor)
                tvWifi.setTextColor(textColor)
                tvLight.setTextColor(textColor)

                imgWifi?.setColorFilter(textColor)
                imgLight.setColorFilter(textColor)
            }

        }
    }

}
