/*
 * Binds the X03 widget layout for a given page type and widget size. bindContent converts the
 * entity into an AwTemplateConfByX and passes it to bindWidget. bindWidget calls
 * Widget2x2Style03.render first and then loadImage. loadImage fills a progress bar and a text view
 * from DeviceInfo, applies the configured text color and loads the side image off the main thread.
 * The companion functions need only a view and a config, so they can be called without a binder
 * instance. Because they are all suspend functions, they must be called from a coroutine.
 */
package com.umeng.analytics.util.widget

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.aw.AwTemplateConfByX
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.DeviceInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renderer and provider for the 4x2 X03 widget style.
 */
class AwStyle2x2TemplateProvider(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = AwStyle2x2TemplateProvider::class.java.simpleName

    /**
     * Links this binder to the STYLE_4X2_X_03 entry, so its view type matches that style.
     */
    override val itemViewType: Int get() = WidgetStyleType.STYLE_4X2_X_03.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_4x2_x03

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // If asConfByX returns null for an entity, nothing is bound and the view is left as it
        // was.
        val template = asConfByX(entity) ?: return
        bindWidget(view, template)
    }

    companion object {

        suspend fun bindWidget(view: View, conf: AwTemplateConfByX) {
            // render runs first on the same view, and loadImage then sets the progress, model
            // text, tints and image.
            Widget2x2Style03.render(view, conf)
            loadImage(view, conf)
        }

        suspend fun loadImage(view: View, x: AwTemplateConfByX) {
            val info = DeviceInfo
            val pb2x2 =
                view.findViewById<ProgressBar>(R.id.aw_style_4x2_x_03_pb)
            pb2x2.progress = info.getVolumePercent()
            val model2x2 =
                view.findViewById<TextView>(R.id.aw_style_4x2_x_03_model_tv)
            model2x2.text = info.getDeviceModel()
            // A text color of 0 means "not set", so the defaults are kept
            x.textColor.takeIf { it != 0 }?.let {
                model2x2.setTextColor(it)

                // One color is used for the progress tint, the track tint and the icon's color
                // filter below.
                pb2x2.progressTintList = ColorStateList.valueOf(it)
                pb2x2.progressBackgroundTintList = ColorStateList.valueOf(it)

                val iv = view.findViewById<ImageView>(R.id.aw_style_4x2_x_03_voice_iv)
                iv.setColorFilter(it)
            }

            val imageView2x2 =
                view.findViewById<ImageView>(R.id.aw_style_4x2_x_03_iv)
            val xChildImgUrl = x.xChildImgUrl
            var bitmap: Bitmap?
            if (xChildImgUrl.isNullOrEmpty()){
                // submit().get() blocks until Glide finishes, so both loads run on Dispatchers.IO,
                // and the views are set only after withContext returns.
                bitmap = withContext(Dispatchers.IO) {
                    GlideApp.with(view.context).asBitmap()
                        .load(R.mipmap.ic_aw_4x2_x_01_left_iv)
                        .submit().get()
                }
            } else {
                bitmap = withContext(Dispatchers.IO) {
                    // The decoded bitmap takes its size from the first and second values of this
                    // pair and gets 8dp rounded corners.
                    val widthHeight = x.getImageWidthHeightSize()
                    try {
                        GlideApp.with(view.context).asBitmap().load(xChildImgUrl)
                            .transform(RoundedCorners(8f.dpInt))
                            .submit(widthHeight.first, widthHeight.second)
                            .get()
                    } catch (e: Exception) {
                        // CancellationException is rethrown so the coroutine still stops. Any
                        // other load failure becomes null and falls back to the bundled image
                        // below.
                        if (e is CancellationException) throw e
                        null
                    }
                }
            }

            if (bitmap != null) {
                imageView2x2.setImageBitmap(bitmap)
            } else {
                imageView2x2.setImageResource(R.mipmap.ic_aw_4x2_x_01_left_iv)
            }
        }
    }
}
