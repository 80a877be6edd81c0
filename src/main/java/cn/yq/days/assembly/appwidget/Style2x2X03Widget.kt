/*
 * Renders a 2x2 widget showing date, weekday, Bluetooth, Wi-Fi, brightness and battery, each
 * status with an icon and a prefix label, plus a clock. buildRemoteViews inflates the layout, puts
 * the edit PendingIntent on the root and, if toConfByX yields data, requests a SMALL bitmap from
 * viewToBitmap. A non-null bitmap goes into the shared content image and the date and status views
 * are passed to hideViews. onViewBound fills an inflated view tree through
 * Widget2x2Style03.bindStatus, writes a hidden clock text and loads the background. fillTexts is a
 * RemoteViews-only path that sets similar values without a bitmap.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextClock
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByX
import com.umeng.analytics.util.widget.Widget2x2Style03
import com.umeng.analytics.util.widget2.DeviceInfo
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar

class Style2x2X03Widget : WidgetBitmapRenderer() {


    companion object {
        /**
         * x affects only colours; with x null or a textColor of 0, all texts are still set but
         * keep the layout's colours.
         */
        fun fillTexts(rv: RemoteViews, x: AwTemplateConfByX?) {
            val cal = Calendar.getInstance()


            // The date carries the year, unlike the month-day form used by the X02 style.
            val ym = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            rv.setTextViewText(R.id.aw_style_2x2_x_03_ym_tv, ym)
            val week = DateUtil.getChineseWeekday(cal.timeInMillis)
            rv.setTextViewText(R.id.aw_style_2x2_x_03_week_tv, week)

            val deviceInfo = DeviceInfo
            // Bluetooth and Wi-Fi each show only the literal "ON" or "OFF"; brightness and battery
            // get a "%" suffix, so a level of 60 shows as "60%".
            rv.setTextViewText(R.id.aw_style_2x2_x_03_blue_tv, if (deviceInfo.isBluetoothEnabled()) "ON" else "OFF")
            rv.setTextViewText(R.id.aw_style_2x2_x_03_wifi_tv, if (deviceInfo.isWifiEnabled()) "ON" else "OFF")
            rv.setTextViewText(R.id.aw_style_2x2_x_03_liang_du_tv, "${deviceInfo.getScreenBrightnessPercent()}%")
            rv.setTextViewText(R.id.aw_style_2x2_x_03_battery_tv, "${deviceInfo.getBatteryLevel()}%")

            // 0 stands for no colour: a null x produces it, and it is also transparent black, so
            // the tint block below is skipped in both cases.
            val color = x?.textColor ?: 0

            if (color != 0) {
                // Every value text and its prefix label get the same colour, and so does the
                // clock, so all recoloured texts match.
                rv.setTextColor(R.id.aw_style_2x2_x_03_text_clock, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_ym_tv, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_blue_tv, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_blue_tv_prefix, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_week_tv, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_battery_tv, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_battery_tv_prefix, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_wifi_tv, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_wifi_tv_prefix, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_liang_du_tv, color)
                rv.setTextColor(R.id.aw_style_2x2_x_03_liang_du_tv_prefix, color)

                // 图标颜色设置
                rv.setInt(R.id.aw_style_2x2_x_03_blue_iv, "setColorFilter", color)
                rv.setInt(R.id.aw_style_2x2_x_03_wifi_iv, "setColorFilter", color)
                rv.setInt(R.id.aw_style_2x2_x_03_liang_du_iv, "setColorFilter", color)
                rv.setInt(R.id.aw_style_2x2_x_03_battery_iv, "setColorFilter", color)
            }
        }
    }


    override fun getLayoutId(): Int  = R.layout.layout_style_2x2_x03

    override suspend fun buildRemoteViews(): RemoteViews {
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        val appWidgetData = config
        val data = appWidgetData?.toConfByX()

        // 注册 根布局 点击事件
        rv.setOnClickPendingIntent(
            R.id.layout_widget_2x2_x_03_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // Without data the widget keeps only the inflated layout and the edit intent registered
        // above.
        if (data == null) return rv

        // The size is fixed at SMALL here, whereas onViewBound derives it from sizeStyle.
        val contentBitmap = viewToBitmap(AwWidgetSize.SMALL, data)
        if (contentBitmap != null) {

            rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, contentBitmap)

            // The text clock and the four icon IDs are not in this list; the date texts and the
            // four status layouts are.
            hideViews(
                rv,
                listOf(
                    R.id.aw_style_2x2_x_03_blue_layout,
                    R.id.aw_style_2x2_x_03_battery_layout,
                    R.id.aw_style_2x2_x_03_ym_tv,
                    R.id.aw_style_2x2_x_03_week_tv,
                    R.id.aw_style_2x2_x_03_wifi_layout,
                    R.id.aw_style_2x2_x_03_liang_du_layout
                )
            )
        }
        // A null bitmap leaves every view as inflated, because nothing is hidden.
        return rv
    }


    override suspend fun onViewBound(root: View, data: Any) {
        // Data that is not an AwTemplateConfByX ends the method with no view changes.
        val x = data as? AwTemplateConfByX ?: return

        // In the inflated tree, bindStatus fills the status views instead of fillTexts.
        Widget2x2Style03.bindStatus(root, x)

        // 填充时间文本
        val clock = root.findViewById<TextClock>(R.id.aw_style_2x2_x_03_text_clock)
        val timeNowStr = DateUtil.formatTime(System.currentTimeMillis(), "HH:mm")
        clock?.text = timeNowStr
        // The "HH:mm" text is written, but the clock is made INVISIBLE, which keeps its layout
        // space without drawing it.
        clock?.visibility = View.INVISIBLE

        val bg = x.bgImgUrl

        val ivBg =  root.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)

        // Only a sizeStyle of 1 selects the 2x2 fallback; every other value, such as 0 or 2,
        // selects the 4x2 drawable.
        val defaultRes = if (x.sizeStyle == 1) R.drawable.sh_2x2_x_03_bg_content
        else R.drawable.sh_4x2_x_03_bg_content
        val ctx = root.context
        // Loads the background into the shared content image, using bgImgUrl as the source,
        // defaultRes as the fallback, bgIsTrans as the transparency flag and the picture item
        // found by awPicItemId.
        loadImage(
            ctx,
            x.bgIsTrans,
            ivBg,
            bg,
            defaultRes,
            AwWidgetSize.fromDbValue(x.sizeStyle),
            AwPicItem.findByItemId(x.awPicItemId)
        )
    }
}
