/*
 * Builds the 4x2 X-style widget. Texts, the volume bar and the device model are bound first, and
 * the root layout gets the edit intent. The side image is then loaded through Glide on the IO
 * dispatcher. Last, the content background is applied from the config's background URL,
 * transparency flag and picture item. A null config still produces a complete widget, with default
 * image, default colors and item id 0.
 */
package cn.yq.days.assembly.appwidget

import android.content.res.ColorStateList
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.aw.AwTemplateConfByX
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XWidgetBuilder : AbstractWidgetStyleHolder() {

        override fun getLayoutId(): Int = R.layout.layout_style_4x2_x03

    override suspend fun buildRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val conf = config
        val xConf = conf?.toConfByX()
        // bindStyle accepts a null config, so the device volume and model are still shown before
        // any config exists.
        bindStyle(remoteViews, xConf)
        remoteViews.setOnClickPendingIntent(R.id.layout_widget_4x2_x_03_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config))

        val imageUrl: String? = xConf?.xChildImgUrl
        val defaultImageRes = R.mipmap.ic_aw_4x2_x_01_left_iv

        // With a URL, the image is rounded to 8dp and loaded at the config's width and height.
        // Without one, the bundled mipmap loads at its own size. Any exception yields null, which
        // falls back to setting the resource directly below.
        val imageBitmap = try {
            if (null != xConf && !imageUrl.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    GlideApp.with(ctx)
                        .asBitmap()
                        .load(imageUrl)
                        .transform(RoundedCorners(8f.dpInt))  // 8dp圆角
                        .submit(xConf.getImageWidthHeightSize().first, xConf.getImageWidthHeightSize().second)  // 指定尺寸
                        .get()
                }
            } else {
                withContext(Dispatchers.IO) {
                    GlideApp.with(ctx)
                        .asBitmap()
                        .load(defaultImageRes)
                        .submit()  // 使用默认尺寸（自动适应）
                        .get()
                }
            }
        } catch (e: Exception) {
            null
        }

        if (imageBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.aw_style_4x2_x_03_iv, imageBitmap)
        } else {
            remoteViews.setImageViewResource(R.id.aw_style_4x2_x_03_iv, defaultImageRes)
        }

        // With no config, the background is opaque and the item lookup uses id 0.
        val isTransBgImg = xConf?.bgIsTrans ?: false
        val bgUrl: String? = xConf?.bgImgUrl
        val item = AwPicItem.findByItemId((xConf?.awPicItemId ?: 0))
        setContentBackground(remoteViews, R.drawable.sh_4x2_x_03_bg_content, bgUrl, isTransBgImg, AwWidgetSize.MIDDLE, item)
        return remoteViews
    }

    companion object {

        private fun bindStyle(remoteViews: RemoteViews, conf: AwTemplateConfByX?) {
            // A color of 0 is treated as unset, so all tinting below is skipped and the layout's
            // own colors remain.
            val defaultVolumeColor = conf?.textColor ?: 0

            Style2x2X03Widget.fillTexts(remoteViews, conf)
            val deviceInfo = DeviceInfo
            val volumeLevel = deviceInfo.getVolumePercent()
            // The bar's maximum is 100, so the volume is drawn as a percentage: a value of 40
            // fills 40% of the bar.
            remoteViews.setProgressBar(R.id.aw_style_4x2_x_03_pb,
                100, volumeLevel, false)
            remoteViews.setTextViewText(R.id.aw_style_4x2_x_03_model_tv, deviceInfo.getDeviceModel())
            if (0 != defaultVolumeColor) {
                remoteViews.setInt(R.id.aw_style_4x2_x_03_voice_iv, "setColorFilter", defaultVolumeColor)
                remoteViews.setTextColor(R.id.aw_style_4x2_x_03_model_tv, defaultVolumeColor)
                // 通过反射设置进度条着色
                try {
                    // The tint setters are looked up by name with an (int, ColorStateList)
                    // signature. If a method is missing or the call throws, the trace is printed
                    // and the bar keeps its default tint, while the icon and text colors set above
                    // remain applied.
                    val setProgressTintListParams = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, android.content.res.ColorStateList::class.java)
                    val setProgressTintListMethod = RemoteViews::class.java.getMethod("setProgressTintList", *setProgressTintListParams)
                    setProgressTintListMethod.invoke(remoteViews, R.id.aw_style_4x2_x_03_pb, android.content.res.ColorStateList.valueOf(defaultVolumeColor))

                    // The track behind the progress gets the same single color as the progress
                    // itself.
                    val setProgressBackgroundTintListParams = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, android.content.res.ColorStateList::class.java)
                    val setProgressBackgroundTintListMethod = RemoteViews::class.java.getMethod("setProgressBackgroundTintList", *setProgressBackgroundTintListParams)
                    setProgressBackgroundTintListMethod.invoke(remoteViews, R.id.aw_style_4x2_x_03_pb, android.content.res.ColorStateList.valueOf(defaultVolumeColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
