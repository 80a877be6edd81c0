/*
 * Builds the RemoteViews for a 4x2 device-status widget that shows Bluetooth state, device model,
 * free storage and a content image. buildRemoteViews runs in a fixed order. bindCommon fills the
 * shared fields, the device texts and the text colours. The edit click intent goes on the root,
 * and the content image is loaded. setContentBackground then applies the background at MIDDLE
 * size. The image is loaded with blocking Glide calls on the IO dispatcher. Any failure there
 * falls back to the bundled left-side image, so the image view is always set.
 */
package cn.yq.days.assembly.aw

import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.appwidget.XWidget2x2
import cn.yq.days.assembly.appwidget.AwPicItem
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

/**
 * 4x2 - 设备状态
 */
class Style4x2X01Widget: AbstractWidgetStyleHolder() {

    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_x01
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        val context = ctx
        val remoteViews = RemoteViews(context.packageName, getLayoutId())

        val config = config
        val configX = config?.toConfByX()
        bindCommon(remoteViews, configX)

        remoteViews.setOnClickPendingIntent(
            R.id.layout_widget_4x2_x_01_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // 加载内容图片，失败时使用默认图片
        val fgImgUrl = configX?.xChildImgUrl
        // Glide's submit().get() blocks until the bitmap is ready, so the load runs on
        // Dispatchers.IO rather than on the caller's thread.
        val contentImage = withContext(Dispatchers.IO) {
            try {
                if(fgImgUrl.isNullOrEmpty()) {
                    // An empty or missing URL loads the bundled image at its own size, with no
                    // rounded corners.
                    GlideApp.with(context)
                        .asBitmap()
                        .load(R.mipmap.ic_aw_4x2_x_01_left_iv)
                        .submit()
                        .get()
                } else {
                    // The !! cannot fail here: a non-empty fgImgUrl came from configX, so configX
                    // is not null. The size values are truncated by toInt, so 150.7 becomes 150.
                    val sizePair = configX!!.getImageWidthHeightSize()
                    GlideApp.with(context)
                        .asBitmap()
                        .load(fgImgUrl)
                        .transform(RoundedCorners(8f.dpInt))
                        .submit(sizePair.first.toInt(), sizePair.second.toInt())
                        .get()
                }
            } catch (_: Exception) {
                // Any exception, such as a bad URL, a decode error or an interrupted wait, yields
                // null, and the fallback below applies.
                null
            }
        }
        if(contentImage == null) {
            // The fallback is the same image as the empty-URL case, but it is set as a resource
            // reference instead of a bitmap.
            remoteViews.setImageViewResource(R.id.aw_style_4x2_x_01_iv, R.mipmap.ic_aw_4x2_x_01_left_iv)
        } else {
            remoteViews.setImageViewBitmap(R.id.aw_style_4x2_x_01_iv, contentImage)
        }


        // A null configX gives a null background URL, a non-transparent background and picture
        // item id 0.
        setContentBackground(
            remoteViews,
            R.drawable.sh_4x2_x_01_bg_content,
            configX?.bgImgUrl,
            configX?.bgIsTrans ?: false,
            AwWidgetSize.MIDDLE,
            AwPicItem.findByItemId(configX?.awPicItemId ?: 0)
        )
        return remoteViews
    }

    companion object {

        /**
         * Shared fields go through XWidget2x2.fillViews. Bluetooth state is shown as the literal
         * ON or OFF, next to the device model and the free storage string from DeviceInfo.
         */
        private fun bindCommon(remoteViews: RemoteViews, configX: AwTemplateConfByX?) {
            XWidget2x2.fillViews(remoteViews, configX)
            val di = DeviceInfo

            //蓝牙
            remoteViews.setTextViewText(R.id.aw_style_4x2_x_01_blue_tv, if (di.isBluetoothEnabled()) "ON" else "OFF")

            //机型
            remoteViews.setTextViewText(R.id.aw_style_4x2_x_01_model_tv, di.getDeviceModel())

            //剩余空间
            remoteViews.setTextViewText(R.id.aw_style_4x2_x_01_free_tv, di.getSdCardUsage().freeStr())


            // 文本颜色
            val textColor = configX?.textColor ?: 0
            // A textColor of 0, which is also the value when configX is null, keeps the layout's
            // colours. Because 0 is fully transparent black, that colour itself cannot be chosen.
            // Any other value tints the three info texts and the clock. It is also applied as a
            // colour filter to the Bluetooth and model icons only.
            if(textColor != 0) {
                remoteViews.setTextColor(R.id.aw_style_4x2_x_01_blue_tv, textColor)
                remoteViews.setTextColor(R.id.aw_style_4x2_x_01_model_tv, textColor)
                remoteViews.setTextColor(R.id.aw_style_4x2_x_01_free_tv, textColor)
                remoteViews.setTextColor(R.id.aw_style_4x2_x_01_text_clock, textColor)
                // 图标
                remoteViews.setInt(R.id.aw_style_4x2_x_01_blue_iv, "setColorFilter", textColor)
                remoteViews.setInt(R.id.aw_style_4x2_x_01_model_iv, "setColorFilter", textColor)

            }
        }
    }

}
