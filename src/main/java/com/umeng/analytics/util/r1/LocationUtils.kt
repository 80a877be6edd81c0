/*
 * Configures the AMap location client, builds the notification for background location, formats
 * distances, draws map marker bitmaps on a Canvas and runs reverse geocoding. Callers reach the
 * methods through the single instance exposed by the companion's lazy `instance`. The companion
 * also holds request codes, permission arrays with their labels, and an AtomicBoolean recording
 * whether the notification channel has been registered. Each bitmap builder measures text with a
 * TextPaint, lays it out through createStaticLayout, then draws the background, text and icons,
 * wrapping each piece in save/translate/restore so offsets do not pile up. The suspend methods
 * move blocking Glide and geocoder calls onto Dispatchers.IO and turn any failure into null.
 */
package com.umeng.analytics.util.r1

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp

import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; the private constructor leaves the companion's `instance` as the only
 * way to get an object.
 */
class LocationUtils private constructor() {

    /**
     * Returns a new option object each call. onceLocation switches between a single fix and
     * continuous updates every LOCATION_INTERVAL_MS (5 minutes). GPS is not preferred and sensors
     * are off. Addresses are requested, Wi-Fi scanning and the location cache are on, and the
     * network timeout is 30000 ms.
     */
    fun buildLocationOption(onceLocation: Boolean = false, aMapLocationMode: AMapLocationMode = AMapLocationMode.Hight_Accuracy): AMapLocationClientOption {
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode = aMapLocationMode
        mLocationOption.isGpsFirst = false
        mLocationOption.httpTimeOut = 30000
        mLocationOption.interval = LOCATION_INTERVAL_MS
        mLocationOption.isNeedAddress = true
        mLocationOption.isOnceLocation = onceLocation
        mLocationOption.isOnceLocationLatest = false
        // setLocationProtocol is static, so it changes the protocol for every option object in the
        // process, not only the one built here.
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP)
        mLocationOption.isSensorEnable = false
        mLocationOption.isWifiScan = true
        mLocationOption.isLocationCacheEnable = true
        // Whatever setGeoLanguage returns is handed back as the configured option.
        return mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
    }

    /**
     * Builds the notification from AppConstants.context rather than the passed context. The
     * channel is registered at most once per process while channelCreated stays true.
     */
    fun createNotification(context: Context): Notification {
        val notification: Notification
        val notificationManager = AppConstants.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Skipping this block after the first call avoids registering the channel again on every
        // notification.
        if (!channelCreated.get()) {
            val channel = NotificationChannel("cn.yq.days", channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
            channelCreated.set(true)
        }
        // The channel ID here must match the one the channel was created with above, or the
        // notification has no channel to post to.
        val builder = Notification.Builder(AppConstants.context, "cn.yq.days")
        builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(AppConstants.context.getString(R.string.act_name))
                .setContentText("正在帮你记录位置信息")
                .setWhen(System.currentTimeMillis())

        notification = builder.build()
        return notification
    }

    /**
     * 距离显示处理 ,E.g:120m 、3km120m
     * @param distance 米
     */
    fun formatDistance(distance: Int): String {
        // Splits meters into whole kilometers and the remainder. For example, 3120 gives km=3 and
        // m=120, producing "3km120m". 120 gives "120m" and 3000 gives "3km0m". For -1500, km is -1
        // and is dropped, leaving "-500m".
        val sb = buildString {
            val km = distance / 1000
            val m = distance % 1000
            if (km > 0) {
                append(km).append("km")
            }
            append(m).append("m")
        }
        return sb
    }


    /**
     * 创建指定点位标识
     */
    fun createLabelBitmap(context: Context, apartSource: String): Bitmap {
        // Measures the text, lays it out centered, renders it into its own bitmap, then draws that
        // bitmap rotated 180° over a background stretched to the text width by 34dp.
        val p = TextPaint(Paint.ANTI_ALIAS_FLAG)
        p.color = Color.BLACK
        p.textSize = 12f.dp
        // Adds 20dp to the measured width as horizontal padding. The same width sizes the layout,
        // both bitmaps and the background bounds.
        val textWidth = p.measureText(apartSource) + 20f.dp

        val staticLayout =
            createStaticLayout(apartSource, p, textWidth.toInt())

        // Sized to the laid-out text height, so the rotation below turns exactly the text block
        // and nothing larger.
        val textBitmap = Bitmap
            .createBitmap(textWidth.toInt(), staticLayout.height, Bitmap.Config.ARGB_8888)
        staticLayout.draw(Canvas(textBitmap))

        val targetBitmap = Bitmap.createBitmap(
            textWidth.toInt(), 34f.dpInt, Bitmap.Config.ARGB_8888
        )
        val targetCanvas = Canvas(targetBitmap)
        // If the drawable cannot be loaded, the label keeps a transparent background and still
        // shows its text.
        val bgDrawable = ResourcesCompat.getDrawable(
            context.resources, R.mipmap.icon_lv_guard_offset_bg, null
        )?.apply {
            bounds = Rect(0, 0, textWidth.toInt(), 34f.dpInt)
        }
        bgDrawable?.draw(targetCanvas)

        // Centers the text in the height minus 5dp. With a 34dp bitmap and a 16dp layout the
        // offset is (34−5−16)/2 = 6.5dp.
        targetCanvas.save()
        //绘制文字位置
        targetCanvas.translate(
            0f, (targetCanvas.height - 5f.dp - staticLayout.height) / 2
        )
        // Rotating about the text bitmap's own center flips it upside down while keeping it in the
        // same box, so the translate above still positions it.
        targetCanvas.drawBitmap(textBitmap, Matrix().apply {
            postRotate(180f, textWidth / 2f, staticLayout.height / 2f)
        }, null)

        targetCanvas.restore()
        return targetBitmap
    }

    /**
     * 拖动提示文字 + 标记图标
     */
    suspend fun createDragHintBitmap(
        context: Context
    ): Bitmap {
        // Loaded synchronously; its width and height decide the bitmap size and where the mark
        // sits.
        val markBitmap = ImageUtils.getBitmap(R.mipmap.icon_lv_guard_update_mark)
        val hintStr = "长按拖动蓝色浮标放到你想要的位置，手动定位"

        val p = TextPaint(Paint.ANTI_ALIAS_FLAG)
        p.color = Color.BLACK
        p.textSize = 10f.dp
        // Adds 19dp of padding to the measured hint width; this width is shared by the bitmap, the
        // bubble and the layout.
        val tipWidth = p.measureText(hintStr) + 19f.dp

        val tipheight = 34f.dp
        val staticLayout = createStaticLayout(hintStr, p, tipWidth.toInt())

        val dragTipIndicatorGap = 3f.dp
        // Total height is the 34dp bubble, plus the 3dp gap, plus the mark's own height.
        val targetBitmap =
            createBitmap(tipWidth.toInt(), (tipheight + markBitmap.height + dragTipIndicatorGap).toInt())
        val targetCanvas = Canvas(targetBitmap)

        // Draws the bubble into the top 34dp only; the area below is left for the mark.
        ResourcesCompat.getDrawable(
            context.resources,
            R.mipmap.icon_lv_tip_up,
            null
        )?.apply {
            setBounds(0, 0, tipWidth.toInt(), tipheight.toInt())
        }?.draw(targetCanvas)

        targetCanvas.save()
        // Centers the text vertically within the bubble minus 5dp, the same rule createLabelBitmap
        // uses.
        targetCanvas.translate(0f, (tipheight - 5f.dp - staticLayout.height) / 2)
        staticLayout.draw(targetCanvas)
        targetCanvas.restore()

        targetCanvas.save()
        // Centers the mark horizontally under the bubble, starting just past the 3dp gap.
        targetCanvas.translate(
            (tipWidth - markBitmap.width) / 2,
            tipheight + dragTipIndicatorGap
        )
        targetCanvas.drawBitmap(markBitmap, Matrix(), null)
        targetCanvas.restore()

        return targetBitmap
    }

    /**
     * Wraps StaticLayout.Builder. Text is centered by default and line spacing is only multiplied,
     * with no added pixels.
     */
    fun createStaticLayout(
        source: CharSequence,
        textPaint: TextPaint,
        width: Int,
        ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.MIDDLE,
        ellipsizedWidth: Int = width,
        end: Int = source.length,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
        lineSpacingMultiplier: Float = 1f
    ): StaticLayout {
        // The width is clamped to zero before reaching the builder, so a negative computed width
        // is never passed.
        return StaticLayout
            .Builder
            .obtain(
                source,
                0,
                end,
                textPaint,
                width.coerceAtLeast(0)
            )
            .setAlignment(alignment)
            .setEllipsize(ellipsize)
            .setLineSpacing(0f, lineSpacingMultiplier)
            .setEllipsizedWidth(ellipsizedWidth)
            .build()
    }

    /**
     * Draws a marker onto one bitmap. At the top-left is a temperature pill. To its right is a
     * white pill with an outlined bar, filled to match progress, and the percent text. Below
     * these, centered, come the indicator background, the circular avatar and the progress icon at
     * the bottom edge.
     */
    suspend fun createProgressBitmap(
        context: Context,
        url: String,
        progress: Float,
        progressBackgroundIndicatorResId: Int,
        progressIconResId: Int,
        progressBackgroundResId: Int,
        temperature: String?,
        progressTextColor: Int
    ): Bitmap {
        // The top 43dp band holds both pills; the indicator and avatar are placed relative to it.
        val placeholderGap = 43f.dpInt
        val progressIconSize = 16f.dpInt
        val progressIconGap = 3f.dpInt
        val progressBackgroundIndicatorResSrc =
            ImageUtils.getBitmap(progressBackgroundIndicatorResId)
        // The indicator bitmap's own size decides where the lower part sits and how tall the
        // result is.
        val placeholderWidth = progressBackgroundIndicatorResSrc.width
        val placeholderHeight = progressBackgroundIndicatorResSrc.height
        val targetWidth = 50f.dpInt
        val targetHeight = 50f.dpInt
        // Glide's submit().get() blocks, so it runs on IO. Any exception gives a null avatar, and
        // the avatar is then simply not drawn.
        val avatarBitmap = withContext(Dispatchers.IO) {
            try {
                GlideApp
                    .with(AppConstants.context)
                    .asBitmap()
                    .load(url)
                    .transform(CircleCrop())
                    .submit(
                        targetWidth,
                        targetHeight
                    )
                    .get()
            } catch (e: Exception) {
                null
            }
        }
        val indicatorWidth = 13f.dpInt
        val indicatorHeight = 8f.dpInt
        val indicatorGap = 4f.dpInt
        val indicatorTipWidth = 1f.dpInt
        val indicatorTipHeight = 2f.dpInt

        val indicatorGapText = 2f.dpInt
        val tempPercentGap = 2f.dpInt


        val temperaturePadding = 2f.dpInt
        val temperatureWidth = 28f.dpInt
        val temperatureHeight = 14f.dpInt

        // Truncates rather than rounds: 45.9 becomes "45%".
        val progressPercent = progress.toInt()

        val fullText = "$progressPercent%"
        val tp = TextPaint(Paint.ANTI_ALIAS_FLAG)
        tp.color = Color.BLACK
        tp.textSize = 10f.dp
        // Laid out exactly as wide as the measured percent text, so the pill width can be summed
        // from it below.
        val tempStaticLayout = createStaticLayout(
            fullText,
            tp,
            tp.measureText(fullText).toInt()
        )
        val dstRect = Rect(0, 0, temperatureWidth, temperatureHeight)


        // Sums the pieces inside the white pill in drawing order: leading gap, bar outline, tip,
        // gap before the text, text width and trailing padding.
        val percentWidth = indicatorGap + indicatorWidth + indicatorTipWidth + indicatorGapText + tempStaticLayout.width + temperaturePadding
        val percentHeight = 14f.dpInt

        val totalWidth = temperatureWidth + tempPercentGap + percentWidth
        // Starts the indicator at the vertical middle of the pill row (gap + half the 14dp pill).
        // The icon gap and icon size are then added below the indicator's height.
        val totalHeight =
            placeholderGap + (temperatureHeight / 2) + placeholderHeight + progressIconGap + progressIconSize

        return Bitmap.createBitmap(
            totalWidth,
            totalHeight,
            Bitmap.Config.ARGB_8888
        ).applyCanvas {
            // Drawn unscaled at the origin, so only the part that fits totalWidth × totalHeight
            // shows.
            drawBitmap(
                ImageUtils.getBitmap(progressBackgroundResId),
                Matrix(),
                null
            )

            save()
            // Centers the indicator horizontally and places its top at the middle of the pill row.
            translate(
                (totalWidth - placeholderWidth) / 2f,
                placeholderGap.toFloat() + temperatureHeight / 2f
            )
            drawBitmap(
                progressBackgroundIndicatorResSrc,
                Matrix(),
                null
            )
            restore()

            avatarBitmap?.run {
                save()
                // Centers the 50dp avatar and puts it 3dp below the indicator's top edge.
                translate(
                    (totalWidth - targetWidth) / 2f,
                    placeholderGap.toFloat() + temperatureHeight / 2f + 3f.dp
                )
                drawBitmap(this, Matrix(), null)
                restore()
            }
            // Inside run the drawable is the receiver, but it has no save or translate. Those
            // calls resolve to the outer canvas, while setBounds and draw act on the drawable.
            AppCompatResources.getDrawable(context, progressIconResId)
                ?.run {
                    save()
                    setBounds(
                        0, 0, progressIconSize, progressIconSize
                    )
                    translate(
                        (totalWidth - progressIconSize) / 2f,
                        (totalHeight - progressIconSize).toFloat()
                    )
                    draw(this@applyCanvas)
                    restore()
                }

            val tempBold = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 10f.dp
                color = Color.BLACK
                typeface = Typeface.DEFAULT_BOLD
            }
            // A 7dp corner radius is half the 14dp pill height, so both ends are fully round.
            // Translating by placeholderGap puts the pill at the top of the pill row.
            with(GradientDrawable()) background@{
                setColor(progressTextColor)
                cornerRadius = 7f.dp
                setBounds(dstRect)

                save()
                translate(0f, placeholderGap.toFloat())
                draw(this@applyCanvas)
                restore()

                save()
                // A null or blank temperature shows "0℃"; otherwise the value gets the suffix, so
                // "25" becomes "25℃".
                val tent = if (temperature.isNullOrBlank()) {
                    "0℃"
                } else {
                    String.format(Locale.getDefault(), "%s℃", temperature)
                }
                val textLayout =
                    createStaticLayout(tent, tempBold, temperatureWidth)

                // Centers the text vertically in the pill; the layout's ALIGN_CENTER at
                // temperatureWidth centers it horizontally.
                translate(
                    0f,
                    placeholderGap + (temperatureHeight - textLayout.height) / 2f
                )
                textLayout?.draw(this@applyCanvas)
                restore()
            }

            val indicatorBorderWidth = 1f.dpInt
            val indicatorBorderRadius = 1f.dp
            val indicatorBorderColor = Color.parseColor("#333333")
            // White pill right of the temperature pill; its radius of half percentHeight rounds
            // both ends.
            save()
            with(GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = percentHeight / 2f
                setBounds(Rect(0, 0, percentWidth, percentHeight))
            }) {
                translate(
                    (temperatureWidth + tempPercentGap).toFloat(),
                    placeholderGap.toFloat()
                )
                draw(this@applyCanvas)
            }
            restore()

            save()
            // Places the 13×8dp outline after the leading gap, centered vertically in the 14dp
            // pill.
            translate(
                (temperatureWidth + tempPercentGap + indicatorGap).toFloat(),
                placeholderGap.toFloat() + (percentHeight - indicatorHeight) / 2f
            )
            with(GradientDrawable().apply {
                setStroke(indicatorBorderWidth, indicatorBorderColor)
                cornerRadius = indicatorBorderRadius
                setBounds(Rect(0, 0, indicatorWidth, indicatorHeight))
            }) {
                draw(this@applyCanvas)
            }
            restore()

            save()
            translate(
                (temperatureWidth + tempPercentGap + indicatorGap).toFloat(),
                placeholderGap.toFloat() + (percentHeight - indicatorHeight) / 2f + 1f.dp
            )
            // The fill width is progress/100 of the outline width: progress 50 gives 0.5 × 13dp,
            // truncated to whole pixels. The fill is 6dp tall and starts 1dp down, inside the 8dp
            // outline.
            val progressIndicatorWidth = progress / 100f
            drawRect(
                Rect(0, 0, (progressIndicatorWidth * indicatorWidth).toInt(), 6f.dpInt),
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.BLACK
                }
            )
            restore()

            save()
            // Puts the small tip immediately right of the outline, offset by half of 4dp less than
            // the outline height.
            translate(
                (temperatureWidth + tempPercentGap + indicatorGap).toFloat() + indicatorWidth,
                placeholderGap.toFloat() + (percentHeight - indicatorHeight) / 2f + 1f.dp + (indicatorHeight - 4f.dp) / 2
            )
            drawRect(
                Rect(0, 0, indicatorTipWidth, indicatorTipHeight),
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.BLACK
                }
            )
            restore()

            save()
            // Places the percent text after the outline and its gap, centered vertically in the
            // pill.
            translate(
                (temperatureWidth + tempPercentGap + indicatorGap).toFloat() + indicatorWidth + indicatorGapText,
                placeholderGap + (percentHeight - tempStaticLayout.height) / 2f
            )
            tempStaticLayout.draw(this)
            restore()
        }
    }

    companion object {

        const val LOCATION_REQUEST_CODE = 100001

        const val BACKGROUND_REQUEST_CODE = 100002

        /**
         * Full permission strings, written as literals.
         */
        const val BACKGROUND_LOCATION_PERMISSION =
            "android.permission.ACCESS_BACKGROUND_LOCATION"
        const val COARSE_LOCATION_PERMISSION =
            "android.permission.ACCESS_COARSE_LOCATION"

        private val channelName = "BackgroundLocation"

        // 后台定位定时任务
        const val LOCATION_INTERVAL_MS: Long = 5 * 60 * 1000


        const val FENCE_RADIUS_METERS = 250

        const val FENCE_MIN_RADIUS_METERS = 50

        /**
         * Ten minutes expressed in milliseconds (600000).
         */
        const val LOCATION_TIMEOUT_MS = 10 * 60 * 1000

        const val FENCE_BROADCAST_ACTION = "cn.yq.days.fence.broadcast"

        /**
         * 权限列表
         */
        private val BASE_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        private val EXTENDED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * Returns the Chinese label for a known permission, or the permission string itself when
         * unmapped. Several permissions share a label, so callers can get duplicates.
         */
        fun getPermissionLabel(permission: String): String {
            return PERMISSION_LABELS[permission] ?: permission
        }

        fun getBasePermissions(): Array<String> = BASE_PERMISSIONS

        /**
         * Chooses EXTENDED_PERMISSIONS above API 28 and BASE_PERMISSIONS otherwise. As written,
         * both arrays list the same five permissions.
         */
        fun getRequiredPermissions(): Array<String> {
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) EXTENDED_PERMISSIONS else BASE_PERMISSIONS
        }

        private val PERMISSION_LABELS = mapOf(
            Manifest.permission.ACCESS_COARSE_LOCATION to "定位",
            Manifest.permission.ACCESS_FINE_LOCATION to "定位",
            Manifest.permission.WRITE_EXTERNAL_STORAGE to "储存",
            Manifest.permission.READ_PHONE_STATE to "设备信息",
            Manifest.permission.READ_EXTERNAL_STORAGE to "储存",
            Manifest.permission.ACCESS_BACKGROUND_LOCATION to "定位",
            Manifest.permission.CAMERA to "相机"
        )

        /**
         * Process-wide flag read and set by createNotification around channel registration.
         */
        private val channelCreated = AtomicBoolean(false)

        /**
         * LazyThreadSafetyMode.NONE uses no locking, so a first access from several threads at
         * once can create more than one instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.NONE) {
            LocationUtils()
        }

        val instance: LocationUtils by lazyInstance


    }


    /**
     * getFromLocation blocks, so it runs on IO. It searches a 200-meter radius in AMAP
     * coordinates, and any exception returns null instead of propagating.
     */
    suspend fun reverseGeocode(point: LatLonPoint, search: GeocodeSearch): RegeocodeAddress? {
        return withContext(Dispatchers.IO) {
            try {
                val query =
                    RegeocodeQuery(point, 200f, GeocodeSearch.AMAP)
                return@withContext search.getFromLocation(query)
            } catch (e: Exception) {
                return@withContext null
            }
        }
    }
}
