/*
 * Renders the 2x2 audio-style widget from an AwTemplateConfByMS. bindContent converts the list
 * entity to that config and hands it to renderWidget. renderWidget first fills the title, the tint
 * and the round icon, then sets the content background through BaseWidgetBinder.setContentBg2 with
 * a style-specific drawable resource. The renderers live in the companion, so they can be called
 * with just a view and a config. Icon loading blocks inside Glide, so it is moved to the IO
 * dispatcher within the suspend call.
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
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.aw.AwTemplateConfByMS

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.csdn.roundview.CircleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description 音频
 */
open class Ms2x2Style01Binder(
    pageType: AwPageType,
    widgetSizeType: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pageType, widgetSizeType){

    private val tag = Ms2x2Style01Binder::class.java.simpleName

    companion object {
        //绑定小部件背景
        suspend fun renderWidget(widgetView: View, entity: AwTemplateConfByMS){
            bindAudioInfo(widgetView, entity)
            val bgImgUrl = entity.bgImgUrl
            val bgIv = widgetView.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            BaseWidgetBinder.setContentBg2(widgetView.context, entity.bgIsTrans, bgIv, bgImgUrl, R.drawable.sh_2x2_cx_01_bg_content,
                AwWidgetSize.fromDbValue(entity.sizeStyle),
                AwPicItem.findByItemId(entity.awPicItemId),
                entity.tempPreviewFlag)
        }

        suspend fun bindAudioInfo(widgetView: View, ms: AwTemplateConfByMS) {
            val audioFlagIv = widgetView.findViewById<ImageView>(R.id.audio_flag_iv)
            val audioTitleTv = widgetView.findViewById<TextView>(R.id.audio_title_tv)
            audioTitleTv.text = ms.titleTxt
            // Zero keeps the layout's colors. Any other value tints the title text and, through a
            // color filter, the audio flag image.
            if(ms.textColor != 0) {
                audioTitleTv.setTextColor(ms.textColor)
                audioFlagIv.setColorFilter(ms.textColor)
            }
            val audioIconCiv = widgetView.findViewById<CircleImageView>(R.id.audio_icon_civ)
            val iconUrl = ms.iconUrl
            // INVISIBLE rather than GONE keeps the icon's space, so the layout is measured the
            // same whether or not a URL is set.
            if(iconUrl.isNullOrBlank()) {
                audioIconCiv.visibility = View.INVISIBLE
            }else {
                audioIconCiv.visibility = View.VISIBLE
                // submit().get() blocks until Glide finishes, which is why it runs on
                // Dispatchers.IO. Any exception thrown while loading becomes a null bitmap.
                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        GlideApp.with(widgetView.context).asBitmap().load(iconUrl).submit().get()
                    }catch (e: Exception) {
                        // 加载失败时不显示图标
                        null
                    }
                }
                // This runs back on the caller's dispatcher. A null bitmap clears the image and
                // leaves the visible circle empty.
                audioIconCiv.setImageBitmap(bitmap)
            }
        }
    }

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_MS_01.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_ms_01
    }

    override suspend fun bindContent(widgetView: View, entity: MultiItemEntity) {
        // If asConfByMS returns null, nothing is bound.
        val conf = asConfByMS(entity) ?: return
        Companion.renderWidget(widgetView, conf)
    }
}
