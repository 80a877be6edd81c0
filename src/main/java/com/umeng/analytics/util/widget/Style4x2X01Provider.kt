/*
 * Binds a 4x2 widget layout. bindContent converts the list entity with asConfByX and, only when
 * that yields a config, calls loadWidgetData, which runs Aw2x2X01Widget.renderWidget and then
 * bindImage on the same view. bindImage fills the device text fields, optionally tints texts and
 * icons, and loads the picture with Glide off the main thread, falling back to a bundled
 * placeholder.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextClock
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
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

class Style4x2X01Provider(pt: AwPageType, awSize: AwWidgetSize) :
    BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Style4x2X01Provider::class.java.simpleName
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_X_01.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_x01
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // When asConfByX returns null the entity is skipped and the view is left as it was.
        asConfByX(entity)?.let { x ->
            loadWidgetData(view, x)
        }
    }

    companion object {
        suspend fun loadWidgetData(view: View, x: AwTemplateConfByX) {
            Aw2x2X01Widget.renderWidget(view, x)
            bindImage(view, x)
        }

        suspend fun bindImage(view: View, x: AwTemplateConfByX) {
            val sdInfo = DeviceInfo

            // Shows ON when Bluetooth is enabled and OFF otherwise.
            val blueTv = "ON".takeIf { sdInfo.isBluetoothEnabled() } ?: "OFF"
            val blueIv: ImageView = view.findViewById(R.id.aw_style_4x2_x_01_blue_iv)
            val blueTvView: TextView = view.findViewById(R.id.aw_style_4x2_x_01_blue_tv)
            blueTvView.text = blueTv

            val modelTv = sdInfo.getDeviceModel()
            val modelIv: ImageView = view.findViewById(R.id.aw_style_4x2_x_01_model_iv)
            val modelTvView: TextView = view.findViewById(R.id.aw_style_4x2_x_01_model_tv)
            modelTvView.text = modelTv

            val sdCardUsage = sdInfo.getSdCardUsage()

            val freeSpaceTv: TextView = view.findViewById(R.id.aw_style_4x2_x_01_free_tv)
            freeSpaceTv.text = sdCardUsage.freeStr()
            // The clock text is set once from the current time, e.g. 14:05 at five past two in the
            // afternoon.
            val txtHourMinute = DateUtil.formatTime(System.currentTimeMillis(), "HH:mm")

            val textClock: TextClock = view.findViewById(R.id.aw_style_4x2_x_01_text_clock)
            textClock.text = txtHourMinute

            val textColor = x.textColor
            // A textColor of 0 means no override, so the layout's own colors stay; any other value
            // is applied to all four texts and both icons.
            if (textColor != 0) {
                blueTvView.setTextColor(textColor)
                modelTvView.setTextColor(textColor)
                freeSpaceTv.setTextColor(textColor)
                textClock.setTextColor(textColor)

                blueIv.setColorFilter(textColor)
                modelIv.setColorFilter(textColor)
            }

            // 绑定图片
            val imgIv: ImageView = view.findViewById(R.id.aw_style_4x2_x_01_iv)
            val childImgUrl = x.xChildImgUrl
            val placeImgRes = R.mipmap.ic_aw_4x2_x_01_left_iv
            // Glide's submit().get() blocks until decoding ends, so both loads run on
            // Dispatchers.IO; with no URL the placeholder resource itself becomes the bitmap.
            val bitmap = if (childImgUrl.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    GlideApp.with(view.context)
                        .asBitmap()
                        .load(placeImgRes)
                        .submit()
                        .get()
                }
            } else {
                withContext(Dispatchers.IO) {
                    // The pair's first and second values are passed to submit as the target width
                    // and height.
                    val widthHeightSize = x.getImageWidthHeightSize()
                    try {
                        GlideApp.with(view.context)
                            .asBitmap()
                            .load(childImgUrl)
                            .transform(RoundedCorners(8.0f.dpInt))
                            .submit(widthHeightSize.first, widthHeightSize.second)
                            .get()
                    } catch (e: ExecutionException) {
                        // A failed URL load becomes null, so the placeholder is shown below rather
                        // than the exception escaping.
                        null
                    }
                }
            }
            // After withContext returns, code runs on the caller's dispatcher again, where the
            // ImageView is updated.
            if (bitmap != null) {
                imgIv.setImageBitmap(bitmap)
            } else {
                imgIv.setImageResource(placeImgRes)
            }
        }
    }
}
