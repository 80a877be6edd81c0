/*
 * Renders the 4x2 bookkeeping widget style 02, which has no bill list. It sets the background with
 * its own fallback drawable and then hands all of the content to
 * Jz2x2Style02Binder.bindBillSummary.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByJZ
import com.chad.library.adapter.base.entity.MultiItemEntity

class Jz4x2Style02Widget(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Jz4x2Style02Widget::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_JZ_02.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_jz_02
    }

    override suspend fun bindContent(holder: View, item: MultiItemEntity) {
        // Items that asConfByJZ cannot convert are skipped, so neither the background nor the
        // summary is bound for them.
        asConfByJZ(item)?.let { itemConf ->
            bindBackground(holder, itemConf)
        }
    }

    companion object {
        suspend fun bindBackground(holder: View, itemConf: AwTemplateConfByJZ) {
            val picBgUrl = itemConf.bgImgUrl
            val imgBg = holder.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            setContentBg2(
                holder.context, itemConf.bgIsTrans, imgBg, picBgUrl,
                R.drawable.jz_4x2_02_bg_1,
                AwWidgetSize.fromDbValue(itemConf.sizeStyle),
                AwPicItem.findByItemId(itemConf.awPicItemId),
                itemConf.tempPreviewFlag
            )
            // This call resolves to the companion bindContent that takes AwTemplateConfByJZ, not
            // the instance override that takes MultiItemEntity, so it does not recurse.
            bindContent(holder, itemConf)
        }

        suspend fun bindContent(holder: View, itemConfByJZ: AwTemplateConfByJZ) {
            com.umeng.analytics.util.X0.Jz2x2Style02Binder.bindBillSummary(holder, itemConfByJZ)
        }
    }
}
