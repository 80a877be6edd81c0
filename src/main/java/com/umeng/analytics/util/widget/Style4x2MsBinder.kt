/*
 * Renders the 4x2 music-player widget style. The binder reports the STYLE_4X2_MS_01 view type and
 * its content layout. bindContent converts the entity with asConfByMS and passes any resulting
 * config to the companion bindWidget. bindWidget applies the background through setContentBg2 and
 * then calls bindAudioPanel. bindAudioPanel loads the cover icon on the IO dispatcher and then
 * sets the title text and colour back on the caller's context.
 */
package com.umeng.analytics.util.widget

import android.graphics.Bitmap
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
 * @Desc 音乐播放器
 */
class Style4x2MsBinder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize){

    private val tag = Style4x2MsBinder::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_MS_01.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_ms_01
    }

    /**
     * When asConfByMS returns null, nothing is bound and the view keeps its previous content.
     */
    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        asConfByMS(entity)?.let { conf ->
            bindWidget(view, conf)
        }
    }

    companion object {
        /**
         * 绑定组件数据
         */
        suspend fun bindWidget(view: View, conf: AwTemplateConfByMS){
            val bgImgData = conf.bgImgUrl
            // The size style and picture item are resolved from the values stored in conf before
            // setContentBg2 runs.
            BaseWidgetBinder.setContentBg2(view.context, conf.bgIsTrans, view.findViewById(R.id.aw_widget_pub_content_bg), bgImgData, R.drawable.sh_4x2_cx_01_bg_content, AwWidgetSize.fromDbValue(conf.sizeStyle), AwPicItem.findByItemId(conf.awPicItemId),conf.tempPreviewFlag)
            bindAudioPanel(view, conf)
        }

        suspend fun bindAudioPanel(view: View, conf: AwTemplateConfByMS){
            val audioIconCiv: CircleImageView = view.findViewById(R.id.audio_icon_civ)
            // Glide's submit().get() blocks, so it runs on Dispatchers.IO and decodes the icon at
            // 54dp square. Any exception gives null.
            val iconBitmap = withContext(Dispatchers.IO){
                var iconBitmap: Bitmap? = null
                try {
                    iconBitmap = GlideApp.with(view.context)
                        .asBitmap()
                        .load(conf.iconUrl)
                        .submit(54f.dpInt, 54f.dpInt)
                        .get()
                } catch (ex: Exception) {
                    iconBitmap = null
                }
                iconBitmap
            }
            // Back on the calling context. A null bitmap clears the icon.
            audioIconCiv.setImageBitmap(iconBitmap)

            val audioTitleTv: TextView = view.findViewById(R.id.audio_title_tv)
            val audioFlagIv: ImageView = view.findViewById(R.id.audio_flag_iv)
            audioTitleTv.text = conf.titleTxt
            val titleColor = conf.textColor
            // A textColor of 0 skips recolouring, so the title and flag keep their layout colours.
            // Any other value, such as 0xFFFFFFFF, tints both.
            if(titleColor != 0){
                audioTitleTv.setTextColor(titleColor)
                audioFlagIv.setColorFilter(titleColor)
            }
        }
    }
}
