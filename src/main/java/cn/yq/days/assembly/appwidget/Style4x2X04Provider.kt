/*
 * Fills a 4x2 status widget with the current date, battery level, Bluetooth, Wi-Fi and
 * airplane-mode states, device model, brightness, volume and free storage. It then sets taps to
 * open the edit intent and applies a content background. buildRemoteViews converts config to an X
 * template once and passes that value to both fillContent and setContentBackground. When config is
 * null, the date and status values are still filled, but no text colour is applied and the
 * background falls back to its defaults.
 */
package cn.yq.days.assembly.appwidget

import android.content.res.ColorStateList
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByX
import com.umeng.analytics.util.widget2.DeviceInfo
import com.umeng.analytics.util.widget2.DateUtil

import java.util.Calendar

/**
 * 状况信息
 */
open class Style4x2X04Provider : AbstractWidgetStyleHolder() {

    override fun getLayoutId(): Int = R.layout.layout_style_4x2_x04

    override suspend fun buildRemoteViews(): RemoteViews {
        val context = ctx
        val views = RemoteViews(context.packageName, getLayoutId())
        val conf = config?.toConfByX()
        fillContent(views, conf)

        views.setOnClickPendingIntent(
            R.id.layout_widget_4x2_x_04_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )
        // With no conf, the background is treated as not transparent and is looked up by item id
        // 0.
        setContentBackground(
            views,
            R.drawable.sh_4x2_x_04_bg_content,
            conf?.bgImgUrl,
            conf?.bgIsTrans ?: false,
            AwWidgetSize.MIDDLE,
            AwPicItem.findByItemId(conf?.awPicItemId ?: 0)
        )
        return views
    }

    companion object {

        private fun fillContent(views: RemoteViews, conf: AwTemplateConfByX?) {
            views.setTextViewText(
                R.id.aw_style_4x2_x_04_ym_tv,
                DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM")
            )
            // The day number and the weekday come from this one Calendar instant, so they always
            // agree with each other.
            val cc = Calendar.getInstance()
            views.setTextViewText(
                R.id.aw_style_4x2_x_04_day_tv,
                cc.get(Calendar.DAY_OF_MONTH).toString()
            )
            views.setTextViewText(
                R.id.aw_style_4x2_x_04_week_tv,
                DateUtil.getChineseWeekday(cc.timeInMillis)
            )

            val info = DeviceInfo
            val battery = info.getBatteryLevel()

            // The max of 100 means battery is read as a percent, and the label follows it, e.g. 57
            // gives 电量：57%.
            views.setProgressBar(R.id.aw_style_4x2_x_04_progress_tv, 100, battery, false)
            views.setTextViewText(R.id.aw_style_4x2_x_04_battery_tv, "电量：$battery%")
            // Each switch shows only ON or OFF, from its boolean at build time.
            views.setTextViewText(
                R.id.aw_style_4x2_x_04_blue_tv,
                if (info.isBluetoothEnabled()) "ON" else "OFF"
            )
            views.setTextViewText(
                R.id.aw_style_4x2_x_04_wifi_tv,
                if (info.isWifiEnabled()) "ON" else "OFF"
            )
            views.setTextViewText(
                R.id.aw_style_4x2_x_04_fly_tv,
                if (info.isAirplaneModeOn()) "ON" else "OFF"
            )
            views.setTextViewText(
                R.id.aw_style_4x2_x_04_model_tv,
                info.getDeviceModel()
            )
            // Brightness and volume use the same 0–100 scale as the battery bar.
            views.setProgressBar(
                R.id.aw_style_4x2_x_04_liang_du_pb,
                100,
                info.getScreenBrightnessPercent(),
                false
            )
            views.setProgressBar(
                R.id.aw_style_4x2_x_04_voice_pb,
                100,
                info.getVolumePercent(),
                false
            )
            views.setTextViewText(
                R.id.aw_style_4x2_x_04_free_tv,
                info.getSdCardUsage().freeStrV2()
            )
            // A textColor of 0, the fully transparent ARGB value, means no colour was set. When it
            // is 0, all views keep their layout colours, so transparent cannot be chosen as a text
            // colour.
            val tc = conf?.textColor ?: 0
            if (tc != 0) {
                val textViews = listOf(
                    R.id.aw_style_4x2_x_04_text_clock,
                    R.id.aw_style_4x2_x_04_ym_tv,
                    R.id.aw_style_4x2_x_04_day_tv,
                    R.id.aw_style_4x2_x_04_week_tv,
                    R.id.aw_style_4x2_x_04_battery_tv,
                    R.id.aw_style_4x2_x_04_blue_tv,
                    R.id.aw_style_4x2_x_04_wifi_tv,
                    R.id.aw_style_4x2_x_04_fly_tv,
                    R.id.aw_style_4x2_x_04_model_tv,
                    R.id.aw_style_4x2_x_04_free_title_tv,
                    R.id.aw_style_4x2_x_04_free_tv,
                )
                textViews.forEach {
                    views.setTextColor(it, tc)
                }
                val imageViews = listOf(
                    R.id.aw_style_4x2_x_04_blue_iv,
                    R.id.aw_style_4x2_x_04_wifi_iv,
                    R.id.aw_style_4x2_x_04_fly_iv,
                    R.id.aw_style_4x2_x_04_liang_du_iv,
                    R.id.aw_style_4x2_x_04_voice_iv,
                )
                imageViews.forEach {
                    // The icons are tinted by calling ImageView.setColorFilter through setInt with
                    // the same colour as the text.
                    views.setInt(it, "setColorFilter", tc)
                }
                val progressBars = listOf(
                    R.id.aw_style_4x2_x_04_voice_pb,
                    R.id.aw_style_4x2_x_04_liang_du_pb
                )
                progressBars.forEach {
                    // Both tint setters are looked up by reflection with exact parameter types. If
                    // a lookup or invoke throws, the exception is printed, that bar keeps its
                    // layout tint, and the loop moves on to the next bar.
                    try {
                        val tintMethod = RemoteViews::class.java.getMethod(
                            "setProgressTintList",
                            Int::class.java,
                            ColorStateList::class.java
                        )
                        // ColorStateList.valueOf gives one colour for every state, so the bar's
                        // progress looks the same whether pressed, focused or idle.
                        tintMethod.invoke(views, it, ColorStateList.valueOf(tc))
                        // 设置未填充进度内容颜色
                        val bgTintMethod = RemoteViews::class.java.getMethod(
                            "setProgressBackgroundTintList",
                            Int::class.java,
                            ColorStateList::class.java
                        )
                        // The unfilled track gets the same single colour as the progress, in the
                        // same try block, so it is skipped whenever the progress tint lookup
                        // fails.
                        bgTintMethod.invoke(views, it, ColorStateList.valueOf(tc))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

}
