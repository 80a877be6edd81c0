/*
 * Renders the 2x2 "MS" widget style, which shows an icon and a title. The instance bindContent
 * converts the generic list item with asConfByMS and hands it to the companion's bindContent,
 * which can also be called directly with a config. That method fills the icon and title through
 * bindIcon first, then draws the background through setContentBg2. The size and picture item for
 * the background are looked up from the config's stored ids. Every bind path suspends because the
 * icon is fetched synchronously on the IO dispatcher, so callers must run it inside a coroutine.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.aw.AwTemplateConfByMS

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.csdn.roundview.CircleImageView
import com.kj.core.ext.dpInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *《2x2_MS_02》
 * 图标+标题
 */
open class AwStyle2x2MsBinder(
    pt: AwPageType,
    awSize: AwWidgetSize
):BaseWidgetBinder<MultiItemEntity>(pt,awSize) {

    private val tag: String = AwStyle2x2MsBinder::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_MS_02.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_ms_02
    }

    /**
     * If the item does not convert to an MS config (null), the view is left as it was.
     */
    override suspend fun bindContent(holder: View, data: MultiItemEntity) {
        val ms = asConfByMS(data)
        if(null != ms){
            AwStyle2x2MsBinder.bindContent(holder,ms)
        }
    }

    companion object {
        suspend fun bindContent(itemView: View, ms: AwTemplateConfByMS) {
            bindIcon(itemView,ms)


            //背景颜色、背景样式
            val bgImgUrl = ms.bgImgUrl
            val bgView = itemView.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            setContentBg2(
                itemView.context,ms.bgIsTrans,
                bgView, bgImgUrl,R.drawable.sh_2x2_cx_01_bg_content,
                AwWidgetSize.fromDbValue(ms.sizeStyle),AwPicItem.findByItemId(ms.awPicItemId),
                ms.tempPreviewFlag
            )



        }
        suspend fun bindIcon(itemView: View, ms: AwTemplateConfByMS){
            val audioIconCiv = itemView.findViewById<CircleImageView>(R.id.audio_icon_civ)

            // Glide's submit().get() blocks until a 95dp square bitmap is decoded, which is why it
            // runs on Dispatchers.IO. The view is updated only after withContext returns to the
            // caller's dispatcher.
            val bipmap = withContext(Dispatchers.IO){
                try {
                    GlideApp.with(itemView.context).asBitmap().load(ms.iconUrl)
                        .submit(
                            95f.dpInt,
                            95f.dpInt
                        ).get()
                } catch (e: Exception) {
                    // Any load failure yields null, so setImageBitmap below clears the icon
                    // instead of leaving an earlier one.
                    null
                }
            }
            audioIconCiv.setImageBitmap(bipmap)

            val audioTitleTv = itemView.findViewById<TextView>(R.id.audio_title_tv)
            audioTitleTv.text = ms.titleTxt
            // A color of 0 counts as unset, and the layout's own title color stays.
            ms.textColor.takeIf { it != 0 }?.let{
                audioTitleTv.setTextColor(it)
            }
        }
    }
}
