/*
 * Builds the home-screen widget for this 2x2 style and fills device status rows into widget views.
 * buildRemoteViews inflates the layout as RemoteViews and makes the root open the editor. It
 * converts the stored config to an AwTemplateConfByX and draws the content as a SMALL-size bitmap
 * background through viewToBitmap. onViewBound renders a preview view from the same config type.
 * The companion's fillStatus writes battery, Bluetooth, WiFi, airplane mode and volume into
 * RemoteViews, then applies the config's text color when one is set.
 */
package cn.yq.days.assembly.appwidget

import android.content.res.ColorStateList
import android.view.View
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.aw.AwTemplateConfByX
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

open class Style2x2X04: WidgetBitmapRenderer() {
    override suspend fun buildRemoteViews(): RemoteViews {
        val rv: RemoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val config: AwWidgetConfig? = config
        val x: AwTemplateConfByX? = config?.toConfByX()

        // The click intent is attached before the null check, so a widget with no usable config
        // still opens the editor when tapped.
        rv.setOnClickPendingIntent(
            R.id.layout_widget_2x2_x_04_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // Without a convertible config, the widget shows the bare layout, with only the click
        // intent set.
        if (x == null) {
            return rv
        }
        // 实现背景
        viewToBitmap(AwWidgetSize.SMALL, x)?.also { bitmap->
            rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
            // The foreground is hidden only once a bitmap exists; if viewToBitmap returns null, no
            // background is set and the foreground stays visible.
            rv.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }

        return rv
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_x04
    }

    override suspend fun onViewBound(preview: View, bindConfig: Any) {
        // Configs of any other type are ignored, and the preview is marked before the renderer
        // runs.
        val x = bindConfig as? AwTemplateConfByX ?:return
        x.tempPreviewFlag = true
        com.umeng.analytics.util.widget.Widget2x2Style04.render(preview, x)
    }

    companion object StatusFiller{
        public fun fillStatus(rv: RemoteViews, x: AwTemplateConfByX?){
            val devInfo = com.umeng.analytics.util.widget2.DeviceInfo
            //电池水平
            val batteryLevel = devInfo.getBatteryLevel()
            // The bar's max is 100, so the level is treated as a percentage: a level of 73 fills
            // 73 of 100 and the label reads "电量：73%".
            rv.setProgressBar(R.id.aw_style_2x2_x_04_progress_tv, 100, batteryLevel, false)
            rv.setTextViewText(R.id.aw_style_2x2_x_04_battery_tv, "电量：${batteryLevel}%")
            //蓝牙
            rv.setTextViewText(R.id.aw_style_2x2_x_04_blue_tv, if (devInfo.isBluetoothEnabled()) "ON" else "OFF")
            //WiFi
            rv.setTextViewText(R.id.aw_style_2x2_x_04_wifi_tv, if (devInfo.isWifiEnabled()) "ON" else "OFF")
            //飞行状态
            rv.setTextViewText(R.id.aw_style_2x2_x_04_fly_tv, if (devInfo.isAirplaneModeOn()) "ON" else "OFF")
            //声音
            rv.setProgressBar(R.id.aw_style_2x2_x_04_voice_pb, 100, devInfo.getVolumePercent(), false)

            //设置文字/图标颜色
            val textColor = x?.textColor ?: 0x0
            // A color of 0 means no custom color, and a null x falls back to 0, so both keep the
            // layout's own colors.
            if(textColor != 0x0){
                //批量设置文字颜色
                val textViewIds = listOf(
                    R.id.aw_style_2x2_x_04_battery_tv, R.id.aw_style_2x2_x_04_blue_tv,
                    R.id.aw_style_2x2_x_04_wifi_tv, R.id.aw_style_2x2_x_04_fly_tv
                )
                for(viewId in textViewIds){
                    rv.setTextColor(viewId, textColor)
                }
                //批量设置图标颜色
                val imageViewIds = listOf(
                    R.id.aw_style_2x2_x_04_blue_iv, R.id.aw_style_2x2_x_04_wifi_iv,
                    R.id.aw_style_2x2_x_04_fly_iv, R.id.aw_style_2x2_x_04_voice_iv
                )
                for(imageId in imageViewIds){
                    // Icons are tinted by calling ImageView.setColorFilter through
                    // RemoteViews.setInt.
                    rv.setInt(imageId, "setColorFilter", textColor)
                }
                //设置音量进度条颜色
                val pbViewIds = listOf(R.id.aw_style_2x2_x_04_voice_pb)
                for (viewId in pbViewIds) {
                    // Both tint setters are looked up by reflection. If a lookup or invoke throws,
                    // the catch only logs it, and the rest of this bar's tinting is skipped.
                    try {
                        var method =
                            RemoteViews::class.java.getMethod("setProgressTintList", Int::class.javaPrimitiveType, ColorStateList::class.java)
                        // ColorStateList.valueOf gives one color for every state, so the progress
                        // and its background track get the same color.
                        method?.invoke(rv, viewId, ColorStateList.valueOf(textColor))

                        method =
                            RemoteViews::class.java.getMethod("setProgressBackgroundTintList", Int::class.javaPrimitiveType, ColorStateList::class.java)
                        method?.invoke(rv, viewId, ColorStateList.valueOf(textColor))
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }
            }
        }
    }
}
