/*
 * Produces widget preview bitmaps and the data they are drawn from. The companion object maps an
 * app widget id to a provider object and a size by asking AppWidgetManager for the ids of each
 * provider class. It also builds a placeholder RemindEvent that carries the fixed previewUuid. The
 * draw methods allocate a bitmap sized by config.extWidgetSize() and let a renderer from
 * WidgetRendererFactory paint onto it. buildPreviewAttributes turns the widget type and the
 * event's background settings into the AwWidgetAttributeInfo those renderers take.
 */
package com.umeng.analytics.util.photowall2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import cn.yq.days.assembly.DaysAppWidget2x2
import cn.yq.days.assembly.DaysAppWidget2x2Oppo1
import cn.yq.days.assembly.DaysAppWidget2x2Oppo2
import cn.yq.days.assembly.DaysAppWidget2x2Style2
import cn.yq.days.assembly.DaysAppWidget3x2
import cn.yq.days.assembly.DaysAppWidget4x2Oppo1
import cn.yq.days.assembly.DaysAppWidget4x2Oppo2
import cn.yq.days.assembly.DaysAppWidget4x2Oppo3
import cn.yq.days.assembly.DaysAppWidgetPic2x2
import cn.yq.days.assembly.DaysAppWidgetPic3x2
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.EventBackgroundModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.extDefaultTransX
import cn.yq.days.model.extDefaultTxtPaddingPro
import cn.yq.days.model.extOriMasterSize
import cn.yq.days.model.extOriTargetSize
import cn.yq.days.model.extOriTitleSize
import cn.yq.days.model.extWidgetSize
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.kj.core.ext.dp
import com.umeng.analytics.util.ext.getTextColorForBackground
import com.umeng.analytics.util.widgetrender.AppWidgetUpdater

/**
 * The constructor is private, so the only instance is the one created by lazyInstance on first
 * access to instance.
 */
class WidgetPreviewRenderer private constructor() {
    companion object {

        /**
         * lazy with no mode argument is synchronized, so concurrent first reads still create a
         * single renderer.
         */
        private val lazyInstance: Lazy<WidgetPreviewRenderer> = lazy { WidgetPreviewRenderer() }

        val instance by lazyInstance
        // 预览事件的固定UUID
        const val previewUuid = "100001"

        // 预览边距
        val previewMarginDp = 18f.dp
        // 预览路径
        val previewPath = "${PathUtils.getExternalAppCachePath()}/awPreview.png"

        // 小部件类名
        private val widget2x2ClassName = DaysAppWidget2x2::class.java.name
        /**
         * Fully qualified provider class names, paired with the application context to build the
         * ComponentName passed to getAppWidgetIds.
         */
        private val widget2x2Style2ClassName = DaysAppWidget2x2Style2::class.java.name
        private val widgetPic2x2ClassName = DaysAppWidgetPic2x2::class.java.name
        private val widget2x2Oppo1ClassName = DaysAppWidget2x2Oppo1::class.java.name
        private val widget2x2Oppo2ClassName = DaysAppWidget2x2Oppo2::class.java.name
        private val widget3x2ClassName = DaysAppWidget3x2::class.java.name
        private val widget4x2Oppo1ClassName = DaysAppWidget4x2Oppo1::class.java.name
        private val widget4x2Oppo2ClassName = DaysAppWidget4x2Oppo2::class.java.name
        private val widget4x2Oppo3ClassName = DaysAppWidget4x2Oppo3::class.java.name
        private val widgetPic3x2ClassName = DaysAppWidgetPic3x2::class.java.name

        // 根据 widgetId 找到对应的 Provider 实例
        fun findProviderForWidgetId(appWidgetId: Int, widgetManager: AppWidgetManager): AppWidgetUpdater? {
            // The ids are queried in groups, and the method returns as soon as one group contains
            // the id. An id of a small widget therefore skips the later queries. Both Oppo 2x2
            // variants resolve to a plain DaysAppWidget2x2 object, not to their own classes.
            val widget2x2Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widget2x2ClassName))
            val widget2x2Oppo1Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widget2x2Oppo1ClassName))
            val widget2x2Oppo2Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widget2x2Oppo2ClassName))
            when (appWidgetId) {
                in widget2x2Ids, in widget2x2Oppo1Ids, in widget2x2Oppo2Ids -> return DaysAppWidget2x2()
            }
            val widget2x2Style2Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widget2x2Style2ClassName))
            // The Style2 provider gets its own object, unlike the Oppo variants above.
            if (appWidgetId in widget2x2Style2Ids) return DaysAppWidget2x2Style2()

            val widgetPic2x2Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widgetPic2x2ClassName))
            if (appWidgetId in widgetPic2x2Ids) return DaysAppWidgetPic2x2()

            val widget3x2Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widget3x2ClassName))
            val widget4x2Oppo1Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widget4x2Oppo1ClassName))
            val widget4x2Oppo2Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widget4x2Oppo2ClassName))
            val widget4x2Oppo3Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widget4x2Oppo3ClassName))
            // The 3x2 class and all three 4x2 Oppo variants share the DaysAppWidget3x2 provider
            // object.
            when (appWidgetId) {
                in widget3x2Ids, in widget4x2Oppo1Ids, in widget4x2Oppo2Ids, in widget4x2Oppo3Ids -> return DaysAppWidget3x2()
            }

            val widgetPic3x2Ids = widgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), widgetPic3x2ClassName))
            if (appWidgetId in widgetPic3x2Ids) return DaysAppWidgetPic3x2()
            // Reached when the id belongs to none of the ten classes, so callers must handle the
            // null.
            return null
        }

        // 根据 widgetId 获取小部件尺寸
        fun getWidgetSizeForId(appWidgetId: Int, widgetManager: AppWidgetManager): AwWidgetSize {
            // Unlike findProviderForWidgetId, each branch condition here queries the manager
            // inline. The when stops evaluating at the first list that contains the id.
            val app = Utils.getApp()

            // 检查所有小部件类型
            when (appWidgetId){
                in widgetManager.getAppWidgetIds(ComponentName(app, widget2x2ClassName)),
                in widgetManager.getAppWidgetIds(ComponentName(app, widget2x2Style2ClassName)),
                in widgetManager.getAppWidgetIds(ComponentName(app, widgetPic2x2ClassName)),
                in widgetManager.getAppWidgetIds(ComponentName(app, widget2x2Oppo1ClassName)),
                in widgetManager.getAppWidgetIds(ComponentName(app, widget2x2Oppo2ClassName))-> return AwWidgetSize.SMALL
            }

            // These are the five classes sized MIDDLE. The 3x2 and 4x2 widgets share one size
            // value here.
            when (appWidgetId ){
                in widgetManager.getAppWidgetIds(ComponentName(app, widget3x2ClassName)),
                in widgetManager.getAppWidgetIds(ComponentName(app, widgetPic3x2ClassName)),
                in widgetManager.getAppWidgetIds(ComponentName(app, widget4x2Oppo1ClassName)),
                in widgetManager.getAppWidgetIds(ComponentName(app, widget4x2Oppo2ClassName)),
                in widgetManager.getAppWidgetIds(ComponentName(app, widget4x2Oppo3ClassName))-> return AwWidgetSize.MIDDLE
            }

            // An id outside every listed class also gets MIDDLE. So SMALL is returned only for the
            // five 2x2 classes, and callers cannot tell an unknown id from a medium one.
            return AwWidgetSize.MIDDLE
        }

        /**
         * The event is timestamped with the current time and tagged with previewUuid so it can be
         * told apart from real events. brandName defaults to "PENGUIN".
         */
        fun createPreviewEvent(
            ipFormName: String = "PENGUIN",
        ): RemindEvent = RemindEvent.createInstance(
            "预览标题",
            System.currentTimeMillis(),
            0,
            0,
        ).apply {
            uuid = previewUuid
            brandName = ipFormName
        }.apply {
            // The second apply replaces whatever background createInstance set with a fresh
            // EventBackgroundModel, so the preview starts from that model's defaults.
            backgroundURL = EventBackgroundModel()
        }
    }

    /**
     * The Canvas wraps the new bitmap, so drawForeground writes straight into it. apply then
     * returns that bitmap, which makes the result non-null despite the nullable type.
     */
    suspend fun drawWidgetPreview(
        context: Context,
        config: AwWidgetConfig,
        attrs: AwWidgetAttributeInfo,
        event: RemindEvent? = null,
    ): Bitmap? = config.run {
        extWidgetSize().run {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }.apply {
            val canvas = Canvas(this)
            WidgetRendererFactory.createRenderer(context, config, attrs, event).drawForeground(canvas)
        }
    }

    /**
     * No bitmap is allocated here; the renderer's own toBitmap supplies the result, which may be
     * null.
     */
    suspend fun loadWidgetPreview(
        context: Context,
        config: AwWidgetConfig,
        attrs: AwWidgetAttributeInfo,
        event: RemindEvent? = null,
    ): Bitmap? = WidgetRendererFactory.createRenderer(context, config, attrs, event).toBitmap()

    /**
     * Identical to drawWidgetPreview except that the renderer paints only its text layer via
     * drawText.
     */
    suspend fun drawWidgetPreviewDefault(
        context: Context,
        config: AwWidgetConfig,
        attrs: AwWidgetAttributeInfo,
        event: RemindEvent? = null,
    ): Bitmap? = config.run {
        extWidgetSize().run {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }.apply {
            val canvas = Canvas(this)
            WidgetRendererFactory.createRenderer(context, config, attrs, event).drawText(canvas)
        }
    }

    /**
     * Only EVENT widgets fall through to the full attribute set below. PIC and every other type
     * return early from inside the when.
     */
    suspend fun buildPreviewAttributes(config: AwWidgetConfig, event: RemindEvent): AwWidgetAttributeInfo {
        val backgroundUrl: String = when (config.toAwWidgetType()) {
            // A missing background URL becomes an empty string. The text colour lookup below is
            // passed this value.
            AwWidgetType.EVENT -> com.umeng.analytics.util.ext.getBackgroundUrlOrNull(event) ?: "" // 获取背景URL
            // For PIC, a zero layer alpha leaves the picture uncovered. txtColor -1 is the ARGB
            // int 0xFFFFFFFF, opaque white. Only the MIDDLE size gets sample text.
            AwWidgetType.PIC -> {
                // 图片小部件：中尺寸时显示示例文字
                return AwWidgetAttributeInfo(
                    bgLayerAlpha = 0f,
                    txtTitleTextSize = config.extOriTitleSize(),
                    txtColor = -1,
                    txtContent = if (config.toAwWidgetSize() == AwWidgetSize.MIDDLE) "在海边\t\t在傍晚\t\t在夏天" else ""
                )
            }
            else -> {
                // Every type other than EVENT and PIC gets the model's default attributes.
                return AwWidgetAttributeInfo()
            }
        }
        // A dynamic background wins for bgUrl, but txtColor is still derived from the static
        // backgroundUrl. lightProgress is scaled to a fraction, e.g. 40 gives 0.4f; the float
        // divisor avoids integer truncation.
        return AwWidgetAttributeInfo(
            bgUrl = if (event.backgroundURL.useDynamicBg()) event.backgroundURL.dynamicIconUrl else backgroundUrl,
            bgLayerAlpha = event.backgroundURL.lightProgress/100f,
            bgVague = event.backgroundURL.vagueProgress,  // 模糊度
            txtTitleTextSize = config.extOriTitleSize(),  // 事件名字字体大小
            txtMasterTextSize = config.extOriMasterSize(), // 正数字体大小
            txtTargetDayTextSize = config.extOriTargetSize(),  // 第二标题字体大小
            txtPaddingPro = config.extDefaultTxtPaddingPro(),
            txtTitleTransX = config.extDefaultTransX(),
            txtTitleTransY = 0.5f,                    // 第二标题的位置
            txtColor = event.getTextColorForBackground(backgroundUrl),
            txtColorAlpha = 100,
            txtSizeSpeed = 1f,
            bgColor = 0,
            txtAlignment = 2,
            txtTitleFlipState = false,
            txtMasterFlipState = false,
            txtMasterTransX = 0f,
            txtMasterTransY = 0f,
            txtTargetFlipState = false,
            txtTargetDayTransX = 0f,
            txtTargetDayTransY = 0f,
            stickerList = ArrayList()
        )
    }
}
