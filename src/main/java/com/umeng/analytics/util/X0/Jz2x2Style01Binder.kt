/*
 * Renders one 2x2 bookkeeping widget style by writing a date line and three BillHelper amounts
 * into the layout's text views, then setting the content background. bindContent turns the list
 * item into an AwTemplateConfByJZ and passes it to the companion's renderWidget, which can also be
 * called directly with a config. renderWidget always runs bindBillSummary before setContentBg2.
 * The date and amounts are read from the clock and BillHelper each time the widget is bound, so
 * they are only as current as the last bind.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.model.aw.AwTemplateConfByJZ
import cn.yq.days.model.bill.BillHelper

import com.chad.library.adapter.base.entity.MultiItemEntity

class Jz2x2Style01Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt,awSize) {

    private val tag = Jz2x2Style01Binder::class.java.simpleName

    /**
     * Returns the view type of WidgetStyleType.STYLE_2X2_JZ_01, which ties this binder to that
     * widget style.
     */
    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_JZ_01.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_2x2_jz_01

    override suspend fun bindContent(subView: View, data: MultiItemEntity) {
        // When asConfByJZ yields null, the view is left as it was.
        asConfByJZ(data)?.let {
            // Called through Companion, so rendering needs no binder instance and the same code
            // serves both this binder and direct callers.
            Companion.renderWidget(subView, it)
        }
    }

    companion object {

        // Fills the bill summary first, then loads the content background
        suspend fun renderWidget(subView: View, conf: AwTemplateConfByJZ) {
            this.bindBillSummary(subView, conf)
            val bg = conf.bgImgUrl
            val bgView: ImageView = subView.findViewById(R.id.aw_widget_pub_content_bg)
            val ctx = subView.context

            val ownBg = conf.bgIsTrans
            // sizeStyle is stored as a database value, so it is turned back into an AwWidgetSize
            // before being passed on.
            val sizeType = AwWidgetSize.fromDbValue(conf.sizeStyle)
            val style = AwPicItem.findByItemId(conf.awPicItemId)
            val previewFlag = conf.tempPreviewFlag
            // Hands over the config's bgImgUrl along with this style's own drawable,
            // sh_2x2_jz_01_bg_content; setContentBg2 uses the transparency flag, size, pic item
            // and preview flag to choose what the view finally shows.
            BaseWidgetBinder.setContentBg2(
                ctx,
                ownBg,
                bgView,
                bg,
                R.drawable.sh_2x2_jz_01_bg_content,
                sizeType,
                style,
                previewFlag
            )
        }

        suspend fun bindBillSummary(subView: View, conf: AwTemplateConfByJZ) {
            val builder = StringBuilder()
            // The date line is the "yyyy.MM.dd" date, a space, then the DateUtil.getChineseWeekday
            // text, all from the current clock.
            builder.append(
                com.umeng.analytics.util.widget2.DateUtil.formatTime(
                    System.currentTimeMillis(),
                    "yyyy.MM.dd"
                )
            ).append(" ")
                .append(com.umeng.analytics.util.widget2.DateUtil.getChineseWeekday(System.currentTimeMillis()))

            val dateTv = subView.findViewById<TextView>(R.id.jz_date_and_week_tv)
            dateTv.text = builder.toString()

            //当天日支出
            val zhiChuTodayTv = subView.findViewById<TextView>(R.id.jz_zhi_chu_of_today_tv)
            // Each amount is widened to Double for DecimalUtil.formatTwoDecimals and shown with a
            // "￥" prefix.
            val zhiChu = BillHelper.getZhiChuOfDay().toDouble()

            val zhiChuStr = com.umeng.analytics.util.widget2.DecimalUtil.formatTwoDecimals(zhiChu)
            zhiChuTodayTv.setText("￥" + zhiChuStr)

            //当月支出
            val zhiChuMonthTv = subView.findViewById<TextView>(R.id.jz_zhi_chu_of_month_tv)
            val zhiChuMonth = BillHelper.getZhiChuOfCurMonth().toDouble()

            val zhiChuMonthStr = com.umeng.analytics.util.widget2.DecimalUtil.formatTwoDecimals(zhiChuMonth)
            zhiChuMonthTv.setText("￥" + zhiChuMonthStr)

            //当月收入
            val shouRuMonthTv = subView.findViewById<TextView>(R.id.jz_shou_ru_of_month_tv)
            val shouRuMonth = BillHelper.getShouRuOfCurMonth().toDouble()

            val shouRuMonthStr = com.umeng.analytics.util.widget2.DecimalUtil.formatTwoDecimals(shouRuMonth)
            shouRuMonthTv.setText("￥" + shouRuMonthStr)

            // Despite its name, this is the title TextView jz_tips_title_a_tv, not a color value.
            val textColor = subView.findViewById<TextView>(R.id.jz_tips_title_a_tv)
            var txtColor = conf.textColor
            // A textColor of 0 means keep the layout's colors; any other value is applied to all
            // five text views, including the title.
            if (txtColor != 0) {
                dateTv.setTextColor(txtColor)
                zhiChuTodayTv.setTextColor(txtColor)
                zhiChuMonthTv.setTextColor(txtColor)
                shouRuMonthTv.setTextColor(txtColor)
                textColor.setTextColor(txtColor)
            }

            // Debug builds append the current time to the existing title text with no separator,
            // so each render shows when it last ran.
            if (AppConstants.isDebug) {
                val txt = textColor.text
                textColor.setText(txt.toString() + com.umeng.analytics.util.widget2.DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"))
            }
        }
    }
}
