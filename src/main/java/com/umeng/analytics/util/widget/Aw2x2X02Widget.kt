/*
 * Renders the 2x2 X02 status widget: device model, battery level, month and day, Chinese weekday,
 * Wi-Fi state, brightness and a clock, then an optional tint and two backgrounds. bindContent
 * converts the list entity with asConfByX and passes the config to the companion renderWidget.
 * fillStatusViews suspends while it builds the inner background bitmap on the IO dispatcher, so
 * the outer content background from setContentBg2 is applied only after that bitmap step has
 * finished.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByX
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DeviceInfo
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 功能描述 : 2X2_X02 小部件对应的 Binder
 */
class Aw2x2X02Widget(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Aw2x2X02Widget::class.java.simpleName

    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_X_02.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_2x2_x02

    override suspend fun bindContent(vi: View, entity: MultiItemEntity) {
        // When asConfByX yields null, the method returns and the views keep their previous
        // content.
        val x = asConfByX(entity) ?: return
        renderWidget(vi, x)
    }

    companion object Renderer {
        suspend fun renderWidget(vi: View, x: AwTemplateConfByX) {
            vi.fillStatusViews(x)

            // A sizeStyle of 1 selects the 2x2 default background; any other value selects the 4x2
            // drawable.
            BaseWidgetBinder.setContentBg2(
                vi.context,
                x.bgIsTrans,
                vi.findViewById(R.id.aw_widget_pub_content_bg),
                x.bgImgUrl,
                if (x.sizeStyle == 1) R.drawable.sh_2x2_x_02_bg_content else R.drawable.sh_4x2_x_02_bg_content,
                AwWidgetSize.fromDbValue(x.sizeStyle),
                AwPicItem.findByItemId(x.awPicItemId),
                x.tempPreviewFlag
            )
        }

        suspend fun View.fillStatusViews(x: AwTemplateConfByX) {
            // Only the weekday is read from this Calendar; the month-day text and the clock take
            // the current time separately from System.currentTimeMillis.
            val date = Calendar.getInstance()

            val tvModel = findViewById<TextView>(R.id.aw_style_2x2_x_02_model_tv)
            val deviceInfo = DeviceInfo
            tvModel.text = deviceInfo.getDeviceModel()

            val battery = deviceInfo.getBatteryLevel()
            val tvBattery = findViewById<TextView>(R.id.aw_style_2x2_x_02_battery_tv)
            tvBattery.text = "${battery}%"

            // The month-day label uses the pattern MM月-dd日, so month and day come out zero-padded
            // to two digits.
            val nowTime = DateUtil.formatTime(System.currentTimeMillis(), "MM月-dd日")
            val tvYM = findViewById<TextView>(R.id.aw_style_2x2_x_02_ym_tv)
            tvYM.text = nowTime

            val week = DateUtil.getChineseWeekday(date.timeInMillis)
            val tvWeek = findViewById<TextView>(R.id.aw_style_2x2_x_02_week_tv)
            tvWeek.text = week

            val wifiIsOn = deviceInfo.isWifiEnabled()
            val wifiStatus = if (wifiIsOn) "ON" else "OFF"
            val tvWifi = findViewById<TextView>(R.id.aw_style_2x2_x_02_wifi_tv)
            tvWifi.text = wifiStatus

            val lightness = deviceInfo.getScreenBrightnessPercent()
            val tvLight = findViewById<TextView>(R.id.aw_style_2x2_x_02_liang_du_tv)
            tvLight.text = "${lightness}%"

            val textClock = findViewById<TextClock>(R.id.aw_style_2x2_x_02_text_clock)
            // The clock view is seeded with the current time in the HH:mm pattern, which is
            // 24-hour form.
            textClock.text = DateUtil.formatTime(System.currentTimeMillis(), "HH:mm")

            // 文字颜色
            val textColor = x.textColor
            // A textColor of 0 (Color.TRANSPARENT) keeps the layout colors; otherwise only the
            // month-day, weekday and clock text and the bottom-right icon are tinted, while the
            // model, battery, Wi-Fi and brightness labels keep theirs.
            if (textColor != Color.TRANSPARENT) {
                tvYM.setTextColor(textColor)
                tvWeek.setTextColor(textColor)
                textClock.setTextColor(textColor)
                findViewById<ImageView>(R.id.aw_style_2x2_x_02_right_bottom_iv).setColorFilter(textColor)
            }

            // 加载子容器背景
            val widgetSize = AwWidgetSize.fromDbValue(x.sizeStyle)
            val acHolder = AbstractWidgetStyleHolder
            val widgetWidth = acHolder.getWidgetWidth(widgetSize)
            val widgetHeight = acHolder.getWidgetHeight(widgetSize)
            acHolder.getCornerRadius()
            val ivBg = findViewById<ImageView>(R.id.aw_style_2x2_x_02_child_bg_iv)

            // Building the bitmap from the drawable runs on the IO dispatcher so the calling
            // thread is not blocked; the code after this line resumes on the caller's context.
            val bitmap = withContext(Dispatchers.IO) {
                deviceInfo.createRoundedBitmapFromResource(
                    R.drawable.sh_2x2_x_02_bg_item_all,
                    widgetWidth,
                    widgetHeight,
                    0f
                )
            }

            // A null bitmap leaves the image view with its previous content.
            bitmap?.let {
                ivBg.setImageBitmap(it)
            }
        }
    }

}
