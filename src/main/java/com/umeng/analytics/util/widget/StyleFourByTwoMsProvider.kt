/*
 * Binds the 4x2 audio-style widget template for a page type and widget size. bindContent converts
 * the entity to an AwTemplateConfByMS and then calls renderContent. renderContent sets the content
 * background through BaseWidgetBinder.setContentBg2, then fills the audio icon and title. The
 * companion functions take only a View and a config, so they are not tied to this binder instance.
 */
package com.umeng.analytics.util.widget

import android.view.View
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

open class StyleFourByTwoMsProvider(pt: AwPageType, awSize: AwWidgetSize) :
    BaseWidgetBinder<MultiItemEntity>(pt,awSize) {

    companion object{

        /**
         * The background call receives the transparency flag, a fallback drawable, the size parsed
         * from sizeStyle, the picture item looked up by awPicItemId, and the preview flag.
         */
        suspend fun View.renderContent(ms: AwTemplateConfByMS) {
            val bgUrl = ms.bgImgUrl
            //背景显示
            BaseWidgetBinder.setContentBg2(context,ms.bgIsTrans, this@renderContent.findViewById(R.id.aw_widget_pub_content_bg),bgUrl, R.drawable.sh_4x2_cx_01_bg_content,
                AwWidgetSize.fromDbValue(ms.sizeStyle), AwPicItem.findByItemId(ms.awPicItemId),
                ms.tempPreviewFlag)
            //音频显示
            renderAudioIcon(this,ms)
        }

        suspend fun renderAudioIcon(view: View,ms: AwTemplateConfByMS){
            val civ = view.findViewById<CircleImageView>(R.id.audio_icon_civ)
            // Glide's blocking submit().get() runs on the IO dispatcher for a 71dp square bitmap.
            // Any exception yields null, and setImageBitmap(null) then clears the image.
            val iconImg = withContext(Dispatchers.IO) {
                try {
                    val size = 71f.dpInt
                    GlideApp.with(view.context).asBitmap()
                        .load(ms.iconUrl)
                        .submit(size, size)
                        .get()
                } catch (ex: Exception) {
                    null
                }
            }
            civ.setImageBitmap(iconImg)
            val tv = view.findViewById<TextView>(R.id.audio_title_tv)
            tv.text = ms.titleTxt
            // A textColor of 0 leaves the color from the layout in place. Any other value is
            // applied directly as a color int.
            if(ms.textColor !=0){
                tv.setTextColor(ms.textColor)
            }
        }
    }

    private val simpleName = StyleFourByTwoMsProvider::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_MS_02.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_ms_02
    }

    /**
     * When the entity cannot be converted, binding stops and the view is left unchanged.
     */
    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        val ms = asConfByMS(entity)
            ?:return
        view.renderContent(ms)
    }
}
