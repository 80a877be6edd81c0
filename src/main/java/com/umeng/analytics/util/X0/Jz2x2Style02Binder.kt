/*
 * Renders the 2x2 bookkeeping-style widget from an AwTemplateConfByJZ. bindContent converts the
 * list entity to that config and passes it to renderWidget. renderWidget fills the current month's
 * balance, expense and income texts from BillHelper, then sets the content background through
 * BaseWidgetBinder.setContentBg2. Both renderers sit in the companion, so code that has only a
 * view and a config can call them without a binder instance.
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

import com.umeng.analytics.util.widget2.DecimalUtil

/**
 * @Description 记账2x2小部件
 */
open class Jz2x2Style02Binder(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Jz2x2Style02Binder::class.java.simpleName

    companion object {
        //绑定小部件背景
        suspend fun renderWidget(widgetView: View, conf: AwTemplateConfByJZ){
            bindBillSummary(widgetView, conf)
            val bgImgUrl = conf.bgImgUrl

            val bgIv = widgetView.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            // Size and picture item are rebuilt from the conf's stored sizeStyle and awPicItemId,
            // then handed to setContentBg2 together with the transparency and preview flags.
            BaseWidgetBinder.setContentBg2(widgetView.context, conf.bgIsTrans, bgIv, bgImgUrl,
                R.drawable.jz_2x2_02_bg_1,
                AwWidgetSize.fromDbValue(conf.sizeStyle),
                AwPicItem.findByItemId(conf.awPicItemId),
                conf.tempPreviewFlag)
        }

        suspend fun bindBillSummary(widgetView: View, conf: AwTemplateConfByJZ) {
           val remainTv = widgetView.findViewById<TextView>(R.id.jz_yue_e_of_month_tv)
            val yuE = BillHelper.getBalanceOfCurMonth()
            // Each amount is formatted to two decimals by DecimalUtil and prefixed with ￥. The
            // three values come from three separate BillHelper calls made one after another.
            remainTv.text = "￥${DecimalUtil.formatTwoDecimals(yuE)}"

            val expendTv = widgetView.findViewById<TextView>(R.id.jz_zhi_chu_of_month_tv)
            val zhiChu = BillHelper.getZhiChuOfCurMonth()
            expendTv.text = "￥${DecimalUtil.formatTwoDecimals(zhiChu)}"

            val incomeTv = widgetView.findViewById<TextView>(R.id.jz_shou_ru_of_month_tv)
            val shouRu = BillHelper.getShouRuOfCurMonth()
            incomeTv.text = "￥${DecimalUtil.formatTwoDecimals(shouRu)}"

            val remarkTv = widgetView.findViewById<TextView>(R.id.jz_tips_title_a_tv)

            val textColor = conf.textColor
            // A textColor of 0 keeps the layout's own colors, and any other value recolors all
            // four texts. This means a fully transparent color, which is also 0, cannot be applied
            // here.
            if(textColor != 0) {
                remainTv.setTextColor(textColor)
                expendTv.setTextColor(textColor)
                incomeTv.setTextColor(textColor)
                remarkTv.setTextColor(textColor)
            }
            // 调试模式下在标题后追加刷新时间
            if(AppConstants.isDebug) {
                // The timestamp is appended to whatever the title already shows, so rendering the
                // same view twice in a debug build leaves two timestamps.
                remarkTv.text = "${remarkTv.text}${com.umeng.analytics.util.widget2.DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")}"
            }
        }
    }

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_JZ_02.viewType
    }
    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_jz_02
    }

    override suspend fun bindContent(widgetView: View, entity: MultiItemEntity) {
        // If asConfByJZ returns null, nothing is bound and the view keeps its layout defaults.
        val conf = asConfByJZ(entity) ?: return
        Companion.renderWidget(widgetView, conf)
    }
}
