/*
 * Renders the 4x2 phone-status widget, filling its layout with a snapshot of device readings from
 * DeviceInfo and the current time and date. The instance bindContent converts the item with
 * asConfByX and passes it to the companion's bind, which simply forwards to the companion's
 * bindContent. That method draws the background first, then writes the battery, Bluetooth, Wi-Fi,
 * airplane mode, model, clock, date, volume, brightness and storage values. It applies an optional
 * tint last. Readings are taken only at bind time, so they change only when the widget is bound
 * again.
 */
package com.umeng.analytics.util.widget

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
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
 *《4x2_X_04 手机状态》
 *
 */
open class AwStyle4x2XBinder(
    pt: AwPageType,
    awSize: AwWidgetSize
): BaseWidgetBinder<MultiItemEntity>(pt,awSize) {
    private val tag: String = AwStyle4x2XBinder::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_X_04.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_x04
    }

    /**
     * Items that do not convert to an X config (null) leave the view untouched.
     */
    override suspend fun bindContent(holder: View, data: MultiItemEntity) {
        val x = asConfByX(data)
        if(null != x){
            bind(holder,x)
        }
    }


    companion object {
        suspend fun bind(itemView: View, x: AwTemplateConfByX) {
            bindContent(itemView, x)
        }

        suspend fun bindContent(itemView: View, x: AwTemplateConfByX) {

            //背景颜色、背景样式
            val bgImgUrl = x.bgImgUrl
            val bgView = itemView.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            setContentBg2(
                itemView.context,x.bgIsTrans,
                bgView, bgImgUrl,R.drawable.sh_4x2_x_04_bg_content,
                AwWidgetSize.fromDbValue(x.sizeStyle),AwPicItem.findByItemId(x.awPicItemId),
                x.tempPreviewFlag
            )

            // Views looked up with a nullable type may be missing from the layout and are skipped.
            // Views looked up with a non-null type must exist there.
            val deviceInfo = DeviceInfo

            //电池电量
            run {
                // The battery level goes straight into the ProgressBar, whose default max is 100,
                // and into the label. For example, 57 gives progress 57 and a label ending in
                // "57%".
                val batteryLevel = deviceInfo.getBatteryLevel()
                val battery_pb = itemView.findViewById<ProgressBar?>(R.id.aw_style_4x2_x_04_progress_tv)
                battery_pb?.progress = batteryLevel
                itemView.findViewById<TextView?>(R.id.aw_style_4x2_x_04_battery_tv)?.let {
                    it.text = "电量：" + batteryLevel + "%"
                }
            }
            // 蓝牙
            run {
                // Bluetooth changes only its text, while Wi-Fi below also swaps its icon resource
                // between on and off.
                val isBluetoothEnabled = deviceInfo.isBluetoothEnabled()
                var blue_status = if (isBluetoothEnabled) "ON" else "OFF"
                val blue_tv = itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_blue_tv)
                blue_tv.text = blue_status

                // WiFi
                val isWifiEnabled = deviceInfo.isWifiEnabled()
                val wifi_resId =
                    if (isWifiEnabled) R.mipmap.ic_aw_s_wifi_on else R.mipmap.ic_aw_s_wifi_off
                var wifi_status = if (isWifiEnabled) "ON" else "OFF"
                itemView.findViewById<ImageView?>(R.id.aw_style_4x2_x_04_wifi_iv)
                    ?.setImageResource(wifi_resId)
                itemView.findViewById<TextView?>(R.id.aw_style_4x2_x_04_wifi_tv)?.text = wifi_status
                // 飞行模式
                val isAirplaneModeOn = deviceInfo.isAirplaneModeOn()
                var airplane_status = if (isAirplaneModeOn) "ON" else "OFF"
                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_fly_tv).text =
                    airplane_status
                // 设备型号
                val deviceModel = deviceInfo.getDeviceModel()
                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_model_tv).text = deviceModel
            }


            //时间信息
            val time_str = DateUtil.formatTime(System.currentTimeMillis(), "HH:mm")
            val clock = itemView.findViewById<TextClock>(R.id.aw_style_4x2_x_04_text_clock)
            clock.text = time_str

            val time_y_m =
                DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM")
            val ym = itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_ym_tv)
            ym.text = time_y_m

            // 今天几号
            val calendar: Calendar = Calendar.getInstance()
            val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
            itemView.findViewById<TextView?>(R.id.aw_style_4x2_x_04_day_tv)?.text = day
            // 今天星期几
            val daysOfWeek = DateUtil.getChineseWeekday(calendar.timeInMillis)
            itemView.findViewById<TextView?>(R.id.aw_style_4x2_x_04_week_tv)?.text =
                daysOfWeek

            //音量
            val value = deviceInfo.getVolumePercent()
            val pb = itemView.findViewById<ProgressBar>(R.id.aw_style_4x2_x_04_voice_pb)
            pb.progress = value
            //亮度
            val brightness = deviceInfo.getScreenBrightnessPercent()
            val pb2 = itemView.findViewById<ProgressBar>(R.id.aw_style_4x2_x_04_liang_du_pb)
            pb2.progress = brightness

            // freeStrV2 supplies the already formatted free-space text shown in the storage field.
            val sdCardUsage = deviceInfo.getSdCardUsage()
            itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_free_tv).text = sdCardUsage.freeStrV2()

            // The tint is applied only when textColor is nonzero. With 0, the layout's colors
            // remain for the text, the icons and both progress bars.
            x.textColor.takeIf { it != 0 }?.let{
                clock.setTextColor(it)
                ym.setTextColor(it)
                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_day_tv).setTextColor(it)
                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_week_tv).setTextColor(it)

                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_battery_tv).setTextColor(it)

                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_blue_tv).setTextColor(it)
                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_wifi_tv).setTextColor(it)

                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_fly_tv).setTextColor(it)
                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_model_tv).setTextColor(it)

                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_free_title_tv).setTextColor(it)
                itemView.findViewById<TextView>(R.id.aw_style_4x2_x_04_free_tv).setTextColor(it)

                // setColorFilter tints the icon drawables with the text color so they match the
                // labels.
                itemView.findViewById<ImageView?>(R.id.aw_style_4x2_x_04_wifi_iv)?.setColorFilter(it)
                itemView.findViewById<ImageView?>(R.id.aw_style_4x2_x_04_blue_iv)?.setColorFilter( it)

                itemView.findViewById<ImageView?>(R.id.aw_style_4x2_x_04_fly_iv)?.setColorFilter(it)
                itemView.findViewById<ImageView?>(R.id.aw_style_4x2_x_04_voice_iv)?.setColorFilter(it)
                itemView.findViewById<ImageView?>(R.id.aw_style_4x2_x_04_liang_du_iv)?.setColorFilter(it)


                // Both the filled and the background parts of each bar get the same color.
                itemView.findViewById<ProgressBar?>(R.id.aw_style_4x2_x_04_voice_pb)?.let {pb->
                    pb.progressTintList = ColorStateList.valueOf(it)
                    pb.progressBackgroundTintList = ColorStateList.valueOf(it)
                }

                itemView.findViewById<ProgressBar?>(R.id.aw_style_4x2_x_04_liang_du_pb)?.let {pb->
                    pb.progressTintList = ColorStateList.valueOf(it)
                    pb.progressBackgroundTintList = ColorStateList.valueOf(it)
                }

            }
        }


    }

}
