/*
 * Works out the size, event, config and bitmap for home-screen reminder widgets. A caller starts
 * from a widget id and gets a WidgetSizeInfo from calculateWidgetSize or getDefaultWidgetSize.
 * Both first resolve the widget type by asking AppWidgetManager which provider class owns the id.
 * The caller then loads the event with loadWidgetRemindEvent, loads or builds a WidgetConfig, and
 * passes them to a renderer factory that returns a Bitmap. Event loading tries the widget's
 * options bundle first, then a JSON file keyed by widget id, then the event database, and writes
 * any result back into the options so the next load finds it there.
 */
package cn.yq.days.util

import com.umeng.analytics.util.ext.getTextColorForBackground

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import cn.yq.days.R
import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.assembly.DaysAppWidget2x2
import cn.yq.days.assembly.DaysAppWidget2x2Style2
import cn.yq.days.assembly.DaysAppWidget3x2
import cn.yq.days.assembly.DaysAppWidgetPic2x2
import cn.yq.days.assembly.DaysAppWidgetPic3x2
import cn.yq.days.base.AppConstants
import cn.yq.days.db.EventManager
import cn.yq.days.db.WidgetConfigDao
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.widget.WidgetType
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.reflect.TypeToken
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so code outside the class reaches it only through the companion's
 * lazily created instance.
 */
class AppWidgetHelper private constructor() {

    companion object {
        const val TAG = "AppWidgetHelper"
        /**预设的2x2图片事件的uuid*/
        const val PIC_2X2_EVENT_UUID = "static-uuid-event-pic-2x2"

        /**预设的3x2图片事件的uuid*/
        const val PIC_3X2_EVENT_UUID = "static-uuid-event-pic-3x2"
        const val SAMPLE_TEXT = "在海边\t\t在傍晚\t\t在夏天"
        const val ELLIPSIS = "…"
        val DP_0 = 0f

        /**
         * SYNCHRONIZED lazy mode creates exactly one helper even when several threads touch
         * instance for the first time together.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {  AppWidgetHelper() }

        /**
         * STYLE2X2 gets the 38dp icon and every other type the 32dp icon. Spacing is 0 only for
         * STYLE3X2 and 9dp for all other types.
         */
        fun getIconSizeForType(widgetType: WidgetType) = if (widgetType == WidgetType.STYLE2X2)  ICON_SIZE_XLARGE else ICON_SIZE_LARGE
        fun getSpacingForType(widgetType: WidgetType)  = if (widgetType == WidgetType.STYLE3X2) DP_0 else SMALL_GAP
        /**
         * LEFT_PADDING and MEDIUM_GAP are both 15dp, so STYLE3X2 is the only type whose padding
         * differs: it gets 13dp.
         */
        fun getPaddingForType(widgetType: WidgetType) = when {
            widgetType == WidgetType.STYLE3X2 -> SMALL_TEXT_SIZE
            widgetType == WidgetType.STYLE2x2_PIC || widgetType == WidgetType.STYLE3x2_PIC -> LEFT_PADDING
            else -> MEDIUM_GAP
        }

        /**
         * These preset events have an empty first argument and zeros for the rest, and are told
         * apart only by their fixed uuid constants.
         */
        val picEvent2x2: RemindEvent =
            RemindEvent.createInstance("", 0, 0, 0).apply { uuid = PIC_2X2_EVENT_UUID }
        val picEvent3x2: RemindEvent =
            RemindEvent.createInstance("", 0, 0, 0).apply { uuid = PIC_3X2_EVENT_UUID }
        /**
         * These sizes are computed once, through the dp extension, when the companion object first
         * initializes.
         */
        val SMALL_TEXT_SIZE = 13f.dp // 小文本大小
        val MEDIUM_GAP = 15f.dp // 中等间距
        val LEFT_PADDING = 15f.dp // 左侧内边距
        val ICON_SIZE_LARGE = 32f.dp // 大图标尺寸
        val ICON_SIZE_XLARGE = 38f.dp // 超大图标尺寸
        val SMALL_GAP = 9f.dp // 小间距
        const val DEFAULT_RADIUS_DP = 25f
        val defaultWidth = DEFAULT_RADIUS_DP.dp // the corner radius in px that the photo-wall widget rounds with

        val PADDING_SMALL = 13f.dp // 小内边距
        val paddingMedium = 15f.dp // 中等内边距
        val marginLarge = 20f.dp // 大外边距
        val marginTop = 15f.dp // 上方外边距
        val TINY_GAP = 4f.dp // 超小间距
        val textSizeSmall = 13f.dp // 小文本尺寸
        val textSizeLarge = 16f.dp // 大文本尺寸
        val textSizeMedium = 16f.dp // 中等文本尺寸
        val lineSpacing = 5f.dp // 行间距
        /**
         * The dpInt values are integers because WidgetSizeInfo takes Int sizes.
         * getDefaultWidgetSize uses DEFAULT_WIDTH_DP and DEFAULT_HEIGHT_DP directly.
         */
        val maxWidthDp = 92f.dpInt // 2x2最大宽度
        val itemSpacing = 18f.dp // 列表项间距
        val DEFAULT_WIDTH_DP = 131f.dpInt // 2x2默认宽度
        val DEFAULT_HEIGHT_DP = 146f.dpInt // 默认高度

        // Widget类名
        val style2x2Style2ClassName = DaysAppWidget2x2Style2::class.java.name
        /**
         * resolveWidgetType wraps these class names in ComponentName to ask AppWidgetManager which
         * widget ids each provider owns.
         */
        val widget2x2ClassName = DaysAppWidget2x2::class.java.name
        val widget3x2ClassName = DaysAppWidget3x2::class.java.name
        val widgetPic2x2ClassName = DaysAppWidgetPic2x2::class.java.name
        val widgetPic3x2ClassName = DaysAppWidgetPic3x2::class.java.name
    }
    /**
     * 从文件中加载桌面小插件的对应的信息
     * @param widgetId
     */
    private suspend fun <E> loadWidgetInfoFromFile(widgetId: Int, type: Type): E? {
        // Runs on the IO dispatcher. Returns null if the save file is missing or empty, if it has
        // no entry or an empty entry for widgetId, or if reading or parsing throws; a thrown
        // exception's stack trace is printed first.
        return withContext(Dispatchers.IO) {
            if (!FileUtils.isFileExists(BaseDaysAppWidget.getSavePath())) {
                null
            } else {
                try {
                    val json = FileIOUtils.readFile2String(BaseDaysAppWidget.getSavePath())
                    if (!json.isNullOrEmpty()) {
                        // The file holds one JSON object mapping widget ids to strings, and the
                        // type token lets Gson turn its keys into Int so the widgetId lookup below
                        // can match.
                        val waitSaveMap = MyGsonUtil.getGson().fromJson<HashMap<Int, String>>(
                            json,
                            object : TypeToken<HashMap<Int?, String?>?>() {}.type
                        )
                        val value = waitSaveMap[widgetId]
                        if (value != null && value.isNotEmpty()) {
                            // Each stored value is a JSON string of its own, so it is parsed a
                            // second time into the caller's requested type.
                            GsonUtils.fromJson<E>(value, type)
                        } else null
                    } else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    /**
     * Checks the providers in a fixed order: 2x2, 3x2, picture 2x2, picture 3x2. The first one
     * that owns the id decides the type. An id owned by none of these four falls through to
     * STYLE3X2.
     */
    private fun resolveWidgetType(
        context: Context,
        widgetId: Int,
        appWidgetManager: AppWidgetManager
    ): WidgetType {
        val idList = appWidgetManager.getAppWidgetIds(ComponentName(context, widget2x2ClassName))
        if (idList.contains(widgetId)) return WidgetType.STYLE2X2
        val idList2 = appWidgetManager.getAppWidgetIds(ComponentName(context, widget3x2ClassName))
        if (idList2.contains(widgetId)) return WidgetType.STYLE3X2
        val idList3 = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetPic2x2ClassName))
        if (idList3.contains(widgetId)) return WidgetType.STYLE2x2_PIC
        val idList4 = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetPic3x2ClassName))
        if (idList4.contains(widgetId)) return WidgetType.STYLE3x2_PIC

        // Fallback to the default STYLE3X2 if no match is found
        return WidgetType.STYLE3X2
    }
    /**
     * 使用 Style 渲染小组件
     * @param context
     * @param widgetInfo 事件
     * @param widgetConfig 小组件属性信息
     */
    suspend fun renderWidgetBitmap(context: Context, widgetInfo: RemindEvent, widgetConfig: WidgetConfig, sizeInfo: WidgetSizeInfo): Bitmap {
        // Allocates an ARGB_8888 bitmap of exactly sizeInfo's width and height; both must be
        // positive or createBitmap throws. Only the renderer's foreground layer is drawn onto it.
        val bitmap = Bitmap.createBitmap(sizeInfo.width, sizeInfo.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        com.umeng.analytics.util.widgetrender.WidgetRendererFactory.create(context, widgetInfo, sizeInfo, widgetConfig).drawForeground(canvas)
        return bitmap
    }

    /** 统一渲染方法 */
    suspend fun renderWidget(
        context: Context,
        event: RemindEvent,
        sizeInfo: WidgetSizeInfo,
        widgetConfig: WidgetConfig? = null
    ): Bitmap? {
        // The config may be null here. The whole bitmap comes from the renderer's toBitmap, so the
        // result can be null.
        return com.umeng.analytics.util.widgetrender.WidgetRendererFactory
            .create(context, event, sizeInfo, widgetConfig)
            .toBitmap()
    }

    /** 空事件渲染也使用统一方法 */
    suspend fun renderEmptyWidget(context: Context, sizeInfo: WidgetSizeInfo): Bitmap? {
        // The empty state passes a null event and null config and renders through renderBitmap()
        // rather than toBitmap().
        return com.umeng.analytics.util.widgetrender.WidgetRendererFactory
            .create(context, null, sizeInfo, null)  // 空Event + null配置
            .renderBitmap()
    }

    /**
     * With showMode 0, only THEME5 to THEME8 map to card backgrounds of the theme chosen by
     * brandName. Any other mode maps THEME1 to THEME8 to bundled mipmaps. Any other name yields
     * -1, which callers must check before using it as a resource id. Example: "THEME2" gives -1
     * when showMode is 0 but icon_custom_bg_b_theme2 otherwise.
     */
    fun getBackgroundRes(remindEvent: RemindEvent): Int {
        val showMode = remindEvent.backgroundURL.showMode
        val systemBgTheme = remindEvent.backgroundURL.systemBgTheme
        val brandName = remindEvent.brandName
        val designRes = ThemeFactory.INSTANCE.getThemeByForm(brandName)

        return if (showMode == 0) {
            return when (systemBgTheme) {
                "THEME5" -> designRes.cardBgStyle5B
                "THEME6" -> designRes.cardBgStyle6B
                "THEME7" -> designRes.cardBgStyle7B
                "THEME8" -> designRes.cardBgStyle8B
                else -> {
                    -1
                }
            }
        } else {
            return when (remindEvent.backgroundURL.systemBgTheme) {
                "THEME1" -> R.mipmap.icon_custom_bg_b_theme1
                "THEME2" -> R.mipmap.icon_custom_bg_b_theme2
                "THEME3" -> R.mipmap.icon_custom_bg_b_theme3
                "THEME4" -> R.mipmap.icon_custom_bg_b_theme4
                "THEME5" -> R.mipmap.icon_custom_bg_b_theme5
                "THEME6" -> R.mipmap.icon_custom_bg_b_theme6
                "THEME7" -> R.mipmap.icon_custom_bg_b_theme7
                "THEME8" -> R.mipmap.icon_custom_bg_b_theme8
                else -> {
                    -1
                }
            }
        }
    }
    /**
     * 加载当前桌面小组件的属性
     * @param widgetId
     */
    suspend fun loadWidgetConfig(widgetId: Int): WidgetConfig? {
        // The DAO query runs on IO. A thrown exception becomes null, so null means either no
        // stored config or a failed query.
        return withContext(Dispatchers.IO) {
            try {
                WidgetConfigDao.get().getWidgetConfigByWidgetId(widgetId)
            } catch (e: Exception) {
                null
            }
        }
    }
    /** 加载桌面小组件对应的事件 */
    suspend fun loadWidgetRemindEvent(widgetManager: AppWidgetManager, widgetId: Int): RemindEvent? {
        // dataFrom records which source the returned event came from; it is read only by the debug
        // log at the end.
        var evt: RemindEvent? = null
        var dataFrom = "options"
        val options = widgetManager.getAppWidgetOptions(widgetId)
        // A malformed JSON string is swallowed by the empty catch, which leaves evt null so the
        // file lookup below runs.
        val evtStr1 = options.getString("EXTRA_REMIND_EVENT")

        if (evtStr1 != null) {
            try {
                val type = object : TypeToken<RemindEvent?>() {}.type
                evt = MyGsonUtil.getGson().fromJson<RemindEvent>(evtStr1, type)
            } catch (e: Exception) {
            }
        }

        //系统options中没有，再从文件中取
        if (evt == null) {
            // The file copy only supplies the uuid; when the uuid is usable, the event itself is
            // fetched again from the database below.
            evt = loadWidgetInfoFromFile(widgetId, RemindEvent::class.java)
            if (evt != null) {
                dataFrom = "file"
                val eventId = evt.uuid
                var validData = true
                // When StringHelper.isNotEmptyText rejects the uuid, the database lookup is skipped and the file copy
                // itself is returned and written into the options.
                if (!StringHelper.isNotEmptyText(eventId)) {
                    DebugLog.error(TAG, "loadWidgetRemindEvent(),从文件中取出的事件ID为空")
                    try {
                        // Reporting is wrapped in its own try so a reporting failure cannot stop
                        // the widget from loading.
                        FailStatReporter.reportError(
                            "文件读取时,事件的uuid为空,evt=" + evt,
                            "事件的uuid为空_读取"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    //为空的话就不必再去取数据了
                    validData = false
                }

                if (validData) {
                    var findExt = false
                    // The database row replaces the file copy. If the database has no event with
                    // that uuid, the result becomes null even though the file held a copy.
                    evt = withContext(Dispatchers.IO) { EventManager.get().getByID(eventId) }
                    if (evt != null) {
                        findExt = true
                        dataFrom = "database"
                    }
                    evt = if (!findExt) {
                        null
                    } else {
                        evt
                    }
                }
                //保存到appWidget options中
                if (evt != null) {
                    // 1. 准备 Bundle
                    val extras = widgetManager.getAppWidgetOptions(widgetId).apply {
                        // 将 RemindEvent 对象转换为 JSON 字符串并放入 Bundle
                        val eventJson = MyGsonUtil.getGson().toJson(evt)
                        // Writing the JSON back under the same key means later calls for this
                        // widget are served by the first branch and skip the file and database
                        // reads.
                        putString("EXTRA_REMIND_EVENT", eventJson)
                    }
                    // 2. 调用系统接口更新
                    widgetManager.updateAppWidgetOptions(widgetId, extras)
                }
            }
        }
        // The source trace is logged only in debug builds.
        if (AppConstants.isDebug) {
            DebugLog.debug(TAG, "loadWidgetRemindEvent(),uuid=" + evt?.uuid + ",dataFrom=" + dataFrom)
        }
        return evt
    }

    /** 只计算尺寸（不构建配置） */
    fun calculateWidgetSize(context: Context, widgetId: Int): WidgetSizeInfo {
        // The option values are the maximum size in dp, and dp2px turns them into pixels, so
        // widthMaxDP and heightMaxDP hold pixels from here on. An option that is absent reads as
        // 0.
        val widgetManager = AppWidgetManager.getInstance(context)
        val widgetType = resolveWidgetType(context, widgetId, widgetManager)
        val screenWidth = ScreenUtils.getAppScreenWidth()
        val widthMaxDP = SizeUtils.dp2px(
            widgetManager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH).toFloat()
        )
        val heightMaxDP = SizeUtils.dp2px(
            widgetManager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT).toFloat()
        )

        val testWidgetInfo = when (widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> {
                val widgetSideSize: Int
                // Square types use the smaller side when both sizes are known, the known side when
                // only one is, and otherwise half the screen width. Example: 180dp by 200dp at
                // density 2 gives 360 and 400 px, so the side is 360.
                if (widthMaxDP > 0 && heightMaxDP > 0) {
                    widgetSideSize = min(widthMaxDP, heightMaxDP)
                } else if (widthMaxDP > 0 || heightMaxDP > 0) {
                    widgetSideSize = max(widthMaxDP, heightMaxDP)
                } else {
                    val temp = (screenWidth * 0.5f).toInt()
                    widgetSideSize = temp
                }
                WidgetSizeInfo(widgetId, widgetSideSize, widgetSideSize, widgetType)
            }
            else -> {
                val widgetWidth: Int
                if (widthMaxDP > 0 && heightMaxDP > 0) {
                    val ratio = widthMaxDP * 1.0f / heightMaxDP
                    // The width-to-height ratio is capped at 2.3058252. Example: 800 by 300 px
                    // gives a ratio of 2.67, so the width becomes (300 × 2.3058252).toInt() = 691.
                    if (ratio > 2.3058252f) {
                        widgetWidth = (heightMaxDP * 2.3058252f).toInt()
                    } else {
                        widgetWidth = widthMaxDP
                    }
                } else {
                    // Fallbacks: with no size known, the width is 80% of the screen width; with
                    // only the height known, the width is the height times the ratio; with only
                    // the width known, that width is used.
                    if (widthMaxDP <= 0 && heightMaxDP <= 0) {
                        val temp = (screenWidth * 0.80f).toInt()
                        widgetWidth = temp
                    } else if (widthMaxDP <= 0) {
                        val temp = (heightMaxDP * 2.3058252f).toInt()
                        widgetWidth = temp
                    } else {
                        widgetWidth = widthMaxDP
                    }
                }
                // The height always comes from the width, truncated. Example: 691 / 2.3058252 =
                // 299.68, giving 299.
                WidgetSizeInfo(widgetId, widgetWidth, (widgetWidth / 2.3058252f).toInt(), widgetType)
            }
        }
        DebugLog.info(
            TAG,
            "loadWidgetSize(),width=" + testWidgetInfo.width +
                    ",height=" + testWidgetInfo.height + ",type=" + testWidgetInfo.widgetType.name +
                    ",widthMaxDP=" + widthMaxDP +
                    ",heightMaxDP=" + heightMaxDP
        )
        return testWidgetInfo
    }

    /** 读取默认尺寸 */
    fun getDefaultWidgetSize(context: Context, widgetId: Int): WidgetSizeInfo {
        // Square types always get DEFAULT_WIDTH_DP by DEFAULT_HEIGHT_DP, whatever sizes the
        // options report. For other types only the width follows the options, and the height stays
        // DEFAULT_HEIGHT_DP.
        val widgetManager = AppWidgetManager.getInstance(context)
        val widgetType = resolveWidgetType(context, widgetId, widgetManager)
        val widgetSizeInfo = when (widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> {
                // 从appWidgetOptions获取实际尺寸
                val appWidgetOptions = widgetManager.getAppWidgetOptions(widgetId)

                val actualWidthDP = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                val actualHeightDP = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                val actualWidth = if (actualWidthDP != 0) actualWidthDP.toFloat().dpInt else DEFAULT_WIDTH_DP
                val actualHeight = if (actualHeightDP != 0) actualHeightDP.toFloat().dpInt else DEFAULT_HEIGHT_DP

                WidgetSizeInfo(widgetId, DEFAULT_WIDTH_DP, DEFAULT_HEIGHT_DP, widgetType)
            }
            else -> {
                // 3x2：宽度取实际宽度，高度使用默认高度
                // 从appWidgetOptions获取实际尺寸
                val appWidgetOptions = widgetManager.getAppWidgetOptions(widgetId)
                val actualWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH).let {
                    if (it == 0) {
                        LogUtils.d(TAG, "loadWidgetSize widthDP is 0 use screen 3/4")
                        (ScreenUtils.getAppScreenWidth().toFloat() * 0.75f).toInt()
                    }
                    else SizeUtils.dp2px(it * 1.0f)
                }

                // Catches a non-positive width from either branch above, for example a negative
                // option value or a zero screen width, and falls back to 270dp.
                val widgetWidth = if (actualWidth <= 0) 270f.dpInt else actualWidth

                WidgetSizeInfo(
                    widgetId,
                    widgetWidth,
                    DEFAULT_HEIGHT_DP,
                    widgetType
                )
            }
        }
        return widgetSizeInfo
    }

    /** 构建小组件的配置 */
    suspend fun buildWidgetConfig(
        context: Context,
        widgetId: Int,
        event: RemindEvent,
        widgetSizeInfo: WidgetSizeInfo
    ): WidgetConfig {
        // Both picture types return early with a minimal config. The layer alpha is 0 and txtColor
        // is -1, which as ARGB is opaque white. The title text size is 15dp from
        // getPaddingForType. Only STYLE3x2_PIC gets SAMPLE_TEXT as content.
        val style = widgetSizeInfo.widgetType
        val dynamicIconUrl = when (style) {
            // Plain types use the event's background URL, or an empty string when
            // getBackgroundUrlOrNull gives null.
            WidgetType.STYLE2X2, WidgetType.STYLE3X2 -> com.umeng.analytics.util.ext.getBackgroundUrlOrNull(event) ?: ""
            WidgetType.STYLE2x2_PIC, WidgetType.STYLE3x2_PIC -> {
                var title = ""
                val verticalPadding = getPaddingForType(style)
                if (style == WidgetType.STYLE3x2_PIC) {
                    title = SAMPLE_TEXT
                }
                return WidgetConfig(
                    widgetId = widgetId,
                    bgLayerAlpha = 0f,
                    txtTitleTextSize = verticalPadding,
                    txtColor = -1,
                    txtContent = title,
                )
            }
        }

        var dynamicBgUrl: String? = dynamicIconUrl

        // A dynamic background replaces the static URL as bgUrl. The text color below is still
        // computed from the static URL.
        if (event.backgroundURL.useDynamicBg()) {
            dynamicBgUrl = event.backgroundURL.dynamicIconUrl
        }

        // lightProgress is scaled to a fraction, so 60 becomes 0.6. vagueProgress is passed
        // through unscaled.
        val lightAlphaProgress = event.backgroundURL.lightProgress / 100f
        val blurAlphaProgress = event.backgroundURL.vagueProgress
        // STYLE3X2 gets a 13dp title, a 32dp master and a 0 target-day size. STYLE2X2 gets 15dp,
        // 38dp and 9dp.
        val verticalPadding = if (style == WidgetType.STYLE3X2) SMALL_TEXT_SIZE else MEDIUM_GAP
        val titleSizeSP = if (style == WidgetType.STYLE3X2) ICON_SIZE_LARGE else ICON_SIZE_XLARGE
        val contentSizeSP = if (style == WidgetType.STYLE3X2) DP_0 else SMALL_GAP
        // Only STYLE2X2 gets txtPaddingPro 1 and txtTitleTransX 0.5; STYLE3X2 gets 0 for both.
        val imageBottomOverlayPercentage = if (style == WidgetType.STYLE2X2) 1f else 0f
        val shadowHeightPercentage = if (style == WidgetType.STYLE2X2) 0.5f else 0f

        val titleFontColor = event.getTextColorForBackground(dynamicIconUrl)

        val replaceTextNotNumFontColorHex: ArrayList<WidgetStickerItem> = ArrayList<WidgetStickerItem>()
        val eventUuid: String = event.uuid

        // The sticker list starts empty, and eventId stores the event's uuid in the config.
        return WidgetConfig(
            widgetId = widgetId,
            bgUrl = dynamicBgUrl,
            bgColor = 0,
            bgVague = blurAlphaProgress,
            bgLayerAlpha = lightAlphaProgress,
            txtAlignment = 2,
            txtTitleFlipState = false,
            txtTitleTextSize = verticalPadding,
            txtTitleTransX = shadowHeightPercentage,
            txtTitleTransY = 0.5f,
            txtMasterFlipState = false,
            txtMasterTextSize = titleSizeSP,
            txtMasterTransX = 0f,
            txtMasterTransY = 0f,
            txtTargetFlipState = false,
            txtTargetDayTextSize = contentSizeSP,
            txtTargetDayTransX = 0f,
            txtTargetDayTransY = 0f,
            txtColor = titleFontColor,
            txtColorAlpha = 100,
            txtPaddingPro = imageBottomOverlayPercentage,
            txtSizeSpeed = 1f,
            stickerList = replaceTextNotNumFontColorHex,
            eventId = eventUuid,
            )
    }
}
