/*
 * Produces the 2x2 status widget showing date, weekday, battery, Wi-Fi and screen brightness.
 * buildRemoteViews asks the base renderer's viewToBitmap for a SMALL-size bitmap and shows it in
 * the content image. onViewBound fills an inflated View and loads its background when handed an
 * AwTemplateConfByX. The companion fillViews instead writes the same kind of values straight into
 * a RemoteViews, using the layout's text and icon ids.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByX
import cn.yq.days.assembly.appwidget.AwWidgetBase
import com.umeng.analytics.util.widget.Aw2x2X01Widget
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DeviceInfo
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer
import java.util.Calendar

class XWidget2x2 : WidgetBitmapRenderer() {
    
    override fun getLayoutId() = R.layout.layout_style_2x2_x01

    override suspend fun onViewBound(view: View, conf: Any) {
        // Any other config type is ignored, and the view is left as inflated.
        if (conf !is AwTemplateConfByX) return
        
        with(Aw2x2X01Widget.Renderer) { view.fillStatusViews(conf) }
        val url = conf.bgImgUrl
        val contentBg = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
        // sizeStyle 1 picks the 2x2 default background drawable, and every other value, including
        // 0, picks the 4x2 one; the same value is also mapped to an AwWidgetSize for loading.
        loadImage(view.context, conf.bgIsTrans, contentBg, url, if (conf.sizeStyle == 1) {
            R.drawable.sh_2x2_x_01_bg_content
        } else {
            R.drawable.sh_4x2_x_01_bg_content
        }, AwWidgetSize.fromDbValue(conf.sizeStyle), AwPicItem.findByItemId(conf.awPicItemId))
    }

    
    override suspend fun buildRemoteViews(): RemoteViews {
		val views = RemoteViews(ctx.packageName, getLayoutId())
        val conf = config?.toConfByX()
        
		//点击
		views.setOnClickPendingIntent(R.id.layout_widget_2x2_x_01_root_layout,
			AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config))

        // The click intent is set before this check, so a widget with no config can still be
        // tapped to open the editor, though it shows only the bare layout.
        if (conf == null) return views

        // Render to Bitmap
        val widgetSize = AwWidgetSize.SMALL
        val bitmap = viewToBitmap(widgetSize, conf)
        
        // If rendering yields null, the content image and foreground view keep their layout state.
        if (bitmap != null) {
            views.setImageViewBitmap(
                R.id.aw_widget_pub_content_bg,
                bitmap
            )
            views.setViewVisibility(R.id.aw_widget_pub_content_fg, android.view.View.GONE)
        }
        
        return views
    }
    
    companion object {
        /**
         * Every value is read at call time, so the widget shows a snapshot until the views are
         * rebuilt.
         */
        fun fillViews(rv: RemoteViews, x: AwTemplateConfByX?) {
            rv.setTextViewText(
                R.id.aw_style_2x2_x_01_ym_tv,
                DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM")
            )

            // The day is written unpadded, so the 5th shows as "5".
            Calendar.getInstance().let { calendar ->
                rv.setTextViewText(
                    R.id.aw_style_2x2_x_01_day_tv,
                    calendar[Calendar.DAY_OF_MONTH].toString()
                )
                
                rv.setTextViewText(
                    R.id.aw_style_2x2_x_01_week_tv,
                    DateUtil.getChineseWeekday(calendar.timeInMillis)
                )
            }

            DeviceInfo.let { di ->
                val battery = di.getBatteryLevel()
                // The battery level fills a determinate bar with max 100, so a level of 73 shows
                // the bar 73% full and the text "73%".
                rv.setProgressBar(R.id.aw_style_2x2_x_01_progress_tv, 100, battery, false)
                rv.setTextViewText(
                    R.id.aw_style_2x2_x_01_battery_tv,
                    "$battery%"
                )
                rv.setTextViewText(
                    R.id.aw_style_2x2_x_01_wifi_tv,
                    if (di.isWifiEnabled()) "ON" else "OFF"
                )
                rv.setTextViewText(
                    R.id.aw_style_2x2_x_01_liang_du_tv,
                    "${di.getScreenBrightnessPercent()}%"
                )
            }

            // A null x or a textColor of 0 keeps the layout's own colors, while any other value
            // recolors all six texts.
            val textColor = x?.textColor ?: 0
            if (textColor != 0) {
                rv.setTextColor(
                    R.id.aw_style_2x2_x_01_ym_tv,
                    textColor
                )
                rv.setTextColor(R.id.aw_style_2x2_x_01_day_tv, textColor)
                rv.setTextColor(R.id.aw_style_2x2_x_01_week_tv, textColor)
                
                rv.setTextColor(R.id.aw_style_2x2_x_01_battery_tv, textColor)
                rv.setTextColor(R.id.aw_style_2x2_x_01_wifi_tv, textColor)
                rv.setTextColor(
                    R.id.aw_style_2x2_x_01_liang_du_tv, textColor
                )

                // RemoteViews has no direct tint setter for these icons, so
                // ImageView.setColorFilter(int) is invoked by name with the same color.
                rv.setInt(
                    R.id.aw_style_2x2_x_01_wifi_iv,
                    "setColorFilter",
                    textColor
                )
                
                rv.setInt(
                    R.id.aw_style_2x2_x_01_liang_du_iv,
                    "setColorFilter",
                    textColor
                )
            }
        }
    }

}
