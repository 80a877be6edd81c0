/*
 * Builds a 2x2 home-screen widget that shows device model, battery, Wi-Fi, brightness, date,
 * weekday and a clock. buildRemoteViews inflates the layout, attaches the edit PendingIntent to
 * the root and converts config with toConfByX. When that yields data, it asks viewToBitmap for a
 * SMALL bitmap; a non-null bitmap is put into the shared content image and the status views are
 * passed to hideViews. onViewBound fills an inflated view tree with status, clock text and
 * background, while fillTexts writes similar values straight into RemoteViews.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextClock
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByX
import com.umeng.analytics.util.widget.Aw2x2X02Widget
import com.umeng.analytics.util.widget2.DeviceInfo
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar

class Style2x2X02Widget : WidgetBitmapRenderer() {

    companion object {
        /**
         * Fills rv directly, with no bitmap involved; x only supplies the text colour, so a null x
         * still fills every text in the layout's default colours.
         */
        fun fillTexts(rv: RemoteViews, x: AwTemplateConfByX?) {
            val cal = Calendar.getInstance()

            val deviceInfo = DeviceInfo

            rv.setTextViewText(R.id.aw_style_2x2_x_02_model_tv, deviceInfo.getDeviceModel())
            // The battery level gets a percent sign, so a level of 85 shows as "85%".
            rv.setTextViewText(R.id.aw_style_2x2_x_02_battery_tv, "${deviceInfo.getBatteryLevel()}%")

            val ym = DateUtil.formatTime(System.currentTimeMillis(), "MM月-dd日")
            rv.setTextViewText(R.id.aw_style_2x2_x_02_ym_tv, ym)
            val week = DateUtil.getChineseWeekday(cal.timeInMillis)
            rv.setTextViewText(R.id.aw_style_2x2_x_02_week_tv, week)

            rv.setTextViewText(R.id.aw_style_2x2_x_02_wifi_tv, if (deviceInfo.isWifiEnabled()) "ON" else "OFF")
            rv.setTextViewText(R.id.aw_style_2x2_x_02_liang_du_tv, "${deviceInfo.getScreenBrightnessPercent()}%")

            // A null x and a textColor of 0 both give 0, which is also fully transparent black, so
            // 0 means no colour override.
            val color = x?.textColor ?: 0

            if (color != 0) {
                rv.setTextColor(R.id.aw_style_2x2_x_02_ym_tv, color)
                rv.setTextColor(R.id.aw_style_2x2_x_02_week_tv, color)
                rv.setTextColor(R.id.aw_style_2x2_x_02_text_clock, color)

                // RemoteViews calls setColorFilter by name on the ImageView to tint the corner
                // icon, since an image has no text colour.
                rv.setInt(R.id.aw_style_2x2_x_02_right_bottom_iv, "setColorFilter", color)
            }

            // This runs whether or not a colour was given, so every fill resets the child
            // background to this drawable.
            rv.setInt(
                R.id.aw_style_2x2_x_02_child_bg_iv,
                "setBackgroundResource",
                R.drawable.sh_2x2_x_02_bg_item_all
            )
        }
    }


    override fun getLayoutId(): Int = R.layout.layout_style_2x2_x02

    override suspend fun buildRemoteViews(): RemoteViews {
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        val appWidgetData = config
        val data = appWidgetData?.toConfByX()

        // 注册 根布局 点击事件
        rv.setOnClickPendingIntent(
            R.id.layout_widget_2x2_x_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // The click intent is attached before this return, so even a widget without data carries
        // the edit PendingIntent.
        if (data == null) return rv

        // The size is always SMALL here, while onViewBound maps sizeStyle through
        // AwWidgetSize.fromDbValue.
        val contentBitmap = viewToBitmap(AwWidgetSize.SMALL, data)
        if (contentBitmap != null) {
            rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, contentBitmap)
            // The text clock is not in this list; the model, date, status and divider views are.
            hideViews(
                rv,
                listOf(
                    R.id.aw_style_2x2_x_02_model_layout,
                    R.id.aw_style_2x2_x_02_md_layout_bg,
                    R.id.aw_style_2x2_x_02_ym_tv,
                    R.id.aw_style_2x2_x_02_week_tv,
                    R.id.aw_style_2x2_x_02_right_bottom_iv,
                    R.id.aw_style_2x2_x_02_battery_layout,
                    R.id.aw_style_2x2_x_02_wifi_layout,
                    R.id.aw_style_2x2_x_02_line_1,
                    R.id.aw_style_2x2_x_02_line_2,
                    R.id.aw_style_2x2_x_02_line_3,
                    R.id.aw_style_2x2_x_02_line_4,
                    R.id.aw_style_2x2_x_02_liang_du_layout
                )
            )
        }
        // With a null bitmap nothing is hidden and the views show as inflated.
        return rv
    }

    override suspend fun onViewBound(root: View, data: Any) {
        // Data of any other type ends the method with no view changes.
        val x = data as? AwTemplateConfByX ?: return

        with(Aw2x2X02Widget.Renderer) { root.fillStatusViews(x) }

        // 填充时间文本
        val clock = root.findViewById<TextClock>(R.id.aw_style_2x2_x_02_text_clock)
        val timeNowStr = DateUtil.formatTime(System.currentTimeMillis(), "HH:mm")
        clock?.text = timeNowStr
        // INVISIBLE keeps the clock's space in the layout while drawing nothing.
        clock?.visibility = View.INVISIBLE

        val bg = x.bgImgUrl

        val ivBg =  root.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)

        // A sizeStyle of 1 picks the 2x2 fallback drawable; any other value, such as 2, picks the
        // 4x2 one.
        val defaultRes = if (x.sizeStyle == 1) R.drawable.sh_2x2_x_02_bg_content
        else R.drawable.sh_4x2_x_02_bg_content
        val ctx = root.context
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
