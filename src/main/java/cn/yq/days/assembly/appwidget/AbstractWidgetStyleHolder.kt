/*
 * Builds the click intents and bitmaps that app widget styles attach to their RemoteViews, and
 * holds per-widget state for subclasses. The companion makes activity PendingIntents for choosing
 * a widget, editing its config, opening the home screen, launching a shortcut or schema URL and
 * playing audio. Each uses the widget id as request code, so widgets do not share them.
 * updateWidgetConfig stores the widget id, config, application context and provider class. ctx and
 * getAppWidgetComponent read that state. loadImage and setContentBackground size and round bitmaps
 * with the companion's dimension helpers. They pick, in order: clear, pic item, file path, then
 * drawable resource.
 */
package cn.yq.days.assembly.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.BadgedActivity
import cn.yq.days.act.GuideActivity
import cn.yq.days.act.aw.AwMyWidgetActivity
import cn.yq.days.act.aw.AwWidgetEditByCXActivity
import cn.yq.days.act.aw.AwWidgetEditByClockInActivity
import cn.yq.days.act.aw.AwWidgetEditByEventActivity
import cn.yq.days.act.aw.AwWidgetEditByJZActivity
import cn.yq.days.act.aw.AwWidgetEditByKcbActivity
import cn.yq.days.act.aw.AwWidgetEditByMSActivity
import cn.yq.days.act.aw.AwWidgetEditByMatterActivity
import cn.yq.days.act.aw.AwWidgetEditByMoodActivity
import cn.yq.days.act.aw.AwWidgetEditByPhotoWallActivity
import cn.yq.days.act.aw.AwWidgetEditByPictureActivity
import cn.yq.days.act.aw.AwWidgetEditByRLActivity
import cn.yq.days.act.aw.AwWidgetEditBySActivity
import cn.yq.days.act.aw.AwWidgetEditByTimeClockActivity
import cn.yq.days.act.aw.AwWidgetEditByXActivity
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AwWidgetConfig
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

abstract class AbstractWidgetStyleHolder : AwWidgetBase {
    /**
     * Only updateWidgetConfig sets this, always to the application context. While it is null, ctx
     * falls back to AppConstants.context.
     */
    internal var rawContext: Context? = null
    var widgetClass: Class<*>? = null
    var config: AwWidgetConfig? = null
    /**
     * Stays INVALID_APPWIDGET_ID until updateWidgetConfig runs.
     */
    var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    final override val ctx: Context get() = rawContext ?: AppConstants.context

    companion object FACTORY {
        const val TAG = "WidgetStyleHolderBase"
        const val COLOR_FILTER_METHOD = "setColorFilter"
        const val BACKGROUND_COLOR_METHOD = "setBackgroundColor"

        /**
         * Holds the corner radius in pixels. 0 means it has not been read yet.
         */
        private val cornerCache = AtomicInteger(0)

        /**
         * The request code is appWidgetId, so each widget gets its own PendingIntent.
         * FLAG_UPDATE_CURRENT refreshes the extras of an existing matching one with this intent's
         * extras.
         */
        fun buildMyWidgetPendingIntent(appWidgetId: Int, sizeStyle: AwWidgetSize): PendingIntent {
            val ctx = AppConstants.context
            val intent = AwMyWidgetActivity.createChoiceIntent(ctx, appWidgetId, sizeStyle)
            return PendingIntent.getActivity(
                ctx, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        @Throws(RuntimeException::class)
        fun buildEditIntent(appWidgetId: Int, awConf: AwWidgetConfig?): Intent {
            // A null config throws at once, before any context or type lookup.
            if (awConf == null) {
                throw RuntimeException("buildEditWidgetStyleIntent(),awConf is null")
            }
            val ctx = AppConstants.context
            // Maps the stored value to a type, and each listed type opens its own edit screen. Any
            // type without a branch reaches the else and throws.
            val wType = AwWidgetType.Companion.fromDbValue(awConf.widgetType)
            val intent: Intent = when (wType) {
                AwWidgetType.XPanel -> AwWidgetEditByXActivity.createWidgetIntent(ctx, awConf, appWidgetId)
                //关键日
                AwWidgetType.EVENT -> AwWidgetEditByEventActivity.createIntent(ctx, awConf, appWidgetId)
                //图片
                AwWidgetType.PIC -> AwWidgetEditByPictureActivity.createIntent(
                    ctx,
                    awConf,
                    appWidgetId
                )
                AwWidgetType.PHOTO_WALL -> AwWidgetEditByPhotoWallActivity.createConfigIntent(ctx, awConf, appWidgetId)
                //课程表
                AwWidgetType.KCB -> AwWidgetEditByKcbActivity.createWidgetIntent(ctx, awConf, appWidgetId)
                //心情
                AwWidgetType.MOOD -> AwWidgetEditByMoodActivity.createEditByWidgetIntent(ctx, awConf, appWidgetId)
                //月历
                AwWidgetType.CALENDAR -> AwWidgetEditByRLActivity.createConfigIntent(ctx, awConf, appWidgetId)
                //生理期
                AwWidgetType.MENSTRUATION -> AwWidgetEditByMSActivity.createIntentByLocal(ctx, awConf, appWidgetId)
                //日期事项
                AwWidgetType.MATTER -> AwWidgetEditByMatterActivity.createWidgetIntent(ctx, awConf, appWidgetId)
                //快捷方式
                AwWidgetType.SHORTCUT -> {
                    AwWidgetEditBySActivity.createWidgetEditIntent(ctx, awConf, appWidgetId)
                }
                //星座
                AwWidgetType.CONSTELLATION -> AwWidgetEditByCXActivity.createEditByWidgetIntent(ctx, awConf, appWidgetId)
                //计账
                AwWidgetType.JZ -> AwWidgetEditByJZActivity.Factory.createIntent(ctx, awConf, appWidgetId)
                //打卡
                AwWidgetType.CLOCK_IN -> AwWidgetEditByClockInActivity.createEditByWidgetIntent(ctx, awConf, appWidgetId)
                //计时器
                AwWidgetType.TIME_CLOCK -> AwWidgetEditByTimeClockActivity.createWidgetIntent(ctx, awConf, appWidgetId)
                else -> throw RuntimeException("buildEditWidgetStyleIntent(),un support widgetType=$wType")
            }
            // The edit intent is not returned directly. The caller gets whatever
            // GuideActivity.createUrlIntent builds around it.
            return GuideActivity.createUrlIntent(ctx, intent)
        }

        @Throws(RuntimeException::class)
        fun buildEditPendingIntent(appWidgetId: Int, awConf: AwWidgetConfig?): PendingIntent {
            // The config is checked here as well, so a null config fails with this method's
            // message before buildEditIntent is reached.
            if (awConf == null) {
                throw RuntimeException("buildEditWidgetStylePendingIntent(),awConf is null")
            }
            val ctx = AppConstants.context
            // RuntimeExceptions for unsupported widget types pass straight through to the caller.
            val intent = buildEditIntent(appWidgetId, awConf)
            return PendingIntent.getActivity(
                ctx, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun buildMainPendingIntent(id: Long, appWidgetId: Int): PendingIntent {
            val ctx = AppConstants.context
            // The id parameter only goes into the home intent. The request code is still the
            // widget id.
            val intent = MainActivity.createKcbHomeIntent(ctx, id)
            return PendingIntent.getActivity(
                ctx, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun buildShortcutPendingIntent(pkgName: String, appWidgetId: Int): PendingIntent {
            val ctx = AppConstants.context
            val intent = Intent(ctx, BadgedActivity::class.java)
            // Shortcut and schema intents share the BadgedActivity component, this action and the
            // default category. PendingIntent matching ignores extras, so for one appWidgetId both
            // resolve to the same PendingIntent. Under FLAG_UPDATE_CURRENT, the later call's
            // extras replace the earlier ones.
            intent.setAction("cn.yq.days.sc.normal")
            intent.putExtra("pkg_name", pkgName)
            intent.putExtra("isShortcut", true)
            intent.putExtra("app_name", AppUtils.getAppName(pkgName))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The launcher activity name is added only when it is non-empty. Otherwise
            // BadgedActivity receives pkg_name without act_name.
            val actName: String? = ActivityUtils.getLauncherActivity(pkgName)
            if (com.umeng.analytics.util.notch.StringHelper.isNotEmptyText(actName)) intent.putExtra("act_name", actName)
            return PendingIntent.getActivity(
                ctx, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun buildSchemaPendingIntent(appWidgetId: Int, codeUrl: String): PendingIntent {
            val ctx = AppConstants.context
            val intent = Intent(ctx, BadgedActivity::class.java)
            intent.setAction("cn.yq.days.sc.normal")
            intent.putExtra("_schema_url_", codeUrl)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            return PendingIntent.getActivity(
                ctx, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        /**
         * 创建播放对应音乐的PendingIntent
         * @param appWidgetId the widget id of app
         * @param awConf The widget's config
         * @return pending intent
         */
        @Throws(RuntimeException::class)
        fun buildPlayAudioPendingIntent(appWidgetId: Int, awConf: AwWidgetConfig?): PendingIntent {
            if (awConf == null) {
                throw RuntimeException("buildEditWidgetStylePendingIntent(),awConf is null")
            }
            val ctx = AppConstants.context
            val intent = Intent(ctx, BadgedActivity::class.java)
            // This separate action keeps the audio PendingIntent distinct from the shortcut and
            // schema ones that share the same component and widget id.
            intent.setAction("ACTION_PLAY_AUDIO")
            intent.putExtra("appWidgetId", appWidgetId)
            intent.putExtra("key_extra_aw_conf", awConf)
            return PendingIntent.getActivity(
                ctx, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun getCornerRadius(): Int {
            val cached = cornerCache.get()
            // Example: the first call reads the dimension, say 24 px, stores it and returns 24.
            // Later calls return 24 without touching resources. A dimension that resolves to 0 is
            // re-read on every call, because 0 counts as not cached.
            if (cached != 0) return cached
            val radius =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.aw_app_widget_bg_corners)
            cornerCache.set(radius)
            return radius
        }

        /**
         * Both dimensions are read on every call. MIDDLE returns the 4x2 height and SMALL keeps
         * the 2x2 height.
         */
        fun getWidgetHeight(awSize: AwWidgetSize): Int {
            var height =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.aw_2x2_widget_height)
            val height2 =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.aw_4x2_widget_height)
            when (awSize) {
                AwWidgetSize.MIDDLE -> {
                    height = height2
                }

                AwWidgetSize.SMALL -> {}
            }
            return height
        }

        /**
         * Mirrors getWidgetHeight. MIDDLE takes the 4x2 width and SMALL the 2x2 width. Both image
         * loaders use the pair as the target bitmap size.
         */
        fun getWidgetWidth(awSize: AwWidgetSize): Int {
            var width =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.aw_2x2_widget_width)
            val width2 =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.aw_4x2_widget_width)
            when (awSize) {
                AwWidgetSize.MIDDLE -> {
                    width = width2
                }

                AwWidgetSize.SMALL -> {}
            }
            return width
        }
    }

    final override fun updateWidgetConfig(
        appWidgetId: Int,
        awConf: AwWidgetConfig?,
        ctx: Context,
        clazz: Class<*>,
    ) {
        // Callers must run this before the holder's ctx, widgetId, config or component reflect a
        // real widget. Storing the application context means the holder does not keep the
        // passed-in context.
        this.widgetId = appWidgetId
        this.config = awConf
        this.rawContext = ctx.getApplicationContext()
        this.widgetClass = clazz
    }

    // Hook for subclasses; does nothing by default
    open suspend fun onViewBound(view: View, position: Any) {
    }

    /**
     * Without a stored widget class, the component names the holder's own runtime class.
     */
    override fun getAppWidgetComponent(): ComponentName = ComponentName(ctx, widgetClass ?: javaClass)

    final override fun setUpdateListener(param: com.umeng.analytics.util.widgetsupport.WidgetUpdateListener) {
        // Sends an explicit broadcast that has no action, addressed to this widget's provider
        // component.
        val intent = Intent()
        intent.setComponent(getAppWidgetComponent())
        ctx.sendBroadcast(intent)
    }

    /**
     * 隐藏视图
     * 供子类调用
     * @param ids The ids of widget
     */
    internal fun hideViews(rv: RemoteViews, ids: List<Int>) {
        // INVISIBLE hides each view but keeps its layout space, unlike GONE.
        for (i in ids) {
            rv.setViewVisibility(i, View.INVISIBLE)
        }
    }

    internal suspend fun loadImage(
        ctx: Context,
        isClean: Boolean,
        iv: ImageView?,
        path: String?,
        @DrawableRes resResId: Int,
        awStyle: AwWidgetSize,
        picItem: AwPicItem? = null,
    ) {
        // Size and radius are read before the try below, so a failing resource lookup here reaches
        // the caller instead of being logged.
        val w = getWidgetWidth(awStyle)
        val h = getWidgetHeight(awStyle)
        val corners = getCornerRadius().toFloat()
        // 加载原图
        try {
            // isClean wins over every other input. It clears the image and skips all loading.
            if (isClean) {
                iv?.setImageBitmap(null)
                return
            }
            if (picItem != null) {
                // Glide's submit().get() blocks until the bitmap is ready, so the load runs on the
                // IO dispatcher. Glide crops the resource to w by h and rounds it.
                val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                    val ins = GlideApp
                        .with(ctx)
                        .asBitmap()
                        .load(picItem.resId)
                        .centerCrop()
                        .transform(RoundedCorners(corners.toInt()))
                        .submit(w, h)
                        .get()
                    if (ins != null) {
                        // Also writes the bitmap to a file named with a B_ prefix, the size name
                        // and the item id. setContentBackground uses an A_ prefix for the same
                        // data.
                        DeviceInfo.saveBitmapToFile2(TAG, ins, "B_${awStyle.name}_${picItem.itemId}")
                    }
                    ins
                }
                iv?.setImageBitmap(bitmap)
                return
            }
            if (path.isNullOrEmpty()) {
                // Resource id 0 and the two guide placeholder images all count as no image and
                // clear the view.
                if (resResId != 0 && resResId != R.mipmap.ic_widget_guide_2x2 && resResId != R.mipmap.ic_widget_guide_4x2) {
                    //没有路径，加载资源标识
                    val bitMap: Bitmap? = withContext(Dispatchers.IO) {
                        DeviceInfo.createRoundedBitmapFromResource(
                            resResId,
                            w,
                            h,
                            corners
                        )
                    }
                    // A null bitmap leaves whatever the view already showed.
                    bitMap?.let { iv?.setImageBitmap(bitMap) }
                } else {
                    iv?.setImageBitmap(null)
                }
            } else {
                //优先加载路径
                var bitMap: Bitmap? = withContext(Dispatchers.IO) {
                    val src = GlideApp
                        .with(ctx)
                        .asBitmap()
                        .load(path)
                        .centerCrop()
                        .submit(w, h)
                        .get()
                    val dest = DeviceInfo.toRoundCorner(src, corners)
                    dest
                }
                if (bitMap != null) {
                    iv?.setImageBitmap(bitMap)
                } else {
                    // When loading from the path gives null, this falls back to the resource.
                    // Unlike the empty-path branch, it does not check for 0 or the guide ids.
                    bitMap = withContext(Dispatchers.IO) {
                        DeviceInfo.createRoundedBitmapFromResource(
                            resResId,
                            w,
                            h,
                            corners
                        )
                    }
                    iv?.setImageBitmap(bitMap)
                }
            }
        } catch (ex: Exception) {
            // Any exception, including a Glide load failure raised by get(), is logged and
            // dropped. The view keeps its previous image.
            DebugLog.error(TAG, "errMsg=" + ex.message)
        }
    }

    /**
     * 图片背景
     */
    internal suspend fun setContentBackground(
        rv: RemoteViews,
        @DrawableRes resIdRaw: Int,
        path: String?,
        isClean: Boolean = false,
        awStyle: AwWidgetSize,
        picItem: AwPicItem? = null,
    ) {
        // Unlike loadImage, the size and radius lookups sit inside the try, so failures there are
        // logged too.
        try {
            val w = getWidgetWidth(awStyle)
            val h = getWidgetHeight(awStyle)
            val corners = getCornerRadius().toFloat()
            if (isClean) {
                DebugLog.info(TAG, "setContentBgForRemoteViews_1()")
                // Every branch writes only the shared content background view,
                // aw_widget_pub_content_bg.
                rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, null)
                return
            }
            if (picItem != null) {
                val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                    val ins = GlideApp
                        .with(AppConstants.context)
                        .asBitmap()
                        .load(picItem.resId)
                        .centerCrop()
                        .transform(RoundedCorners(corners.toInt()))
                        .submit(w, h)
                        .get()
                    if (ins != null) {
                        // A_ prefix, size name and item id, which keeps these files apart from
                        // loadImage's B_ files.
                        DeviceInfo.saveBitmapToFile2(TAG, ins, "A_${awStyle.name}_${picItem.itemId}")
                    }
                    ins
                }
                DebugLog.info(TAG, "setContentBgForRemoteViews_2()")
                rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
                return
            }
            if (path.isNullOrEmpty()) {
                // Same placeholder rule as loadImage: 0 and the guide images clear the background.
                if (resIdRaw != 0 && resIdRaw != R.mipmap.ic_widget_guide_2x2 && resIdRaw != R.mipmap.ic_widget_guide_4x2) {
                    DebugLog.info(TAG, "setContentBgForRemoteViews_4()")
                    // DeviceInfo.createRoundedBitmapFromResource runs on the caller's dispatcher here,
                    // whereas loadImage moves the same call to Dispatchers.IO.
                    rv.setImageViewBitmap(
                        R.id.aw_widget_pub_content_bg,
                        DeviceInfo.createRoundedBitmapFromResource(resIdRaw, w, h, corners)
                    )
                } else {
                    DebugLog.info(TAG, "setContentBgForRemoteViews_3()")
                    rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, null)
                }
            } else {
                // Loads the path on IO at the widget size, then rounds it the same way as
                // loadImage's path branch.
                val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                    val src = GlideApp
                        .with(ctx)
                        .asBitmap()
                        .load(path)
                        .centerCrop()
                        .submit(w, h)
                        .get()
                    val dest = DeviceInfo.toRoundCorner(src, corners)
                    dest
                }
                if (bitmap != null) {
                    DebugLog.info(TAG, "setContentBgForRemoteViews_5()")
                    rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
                } else {
                    // This resource fallback also runs on the caller's dispatcher, with no IO
                    // switch.
                    DebugLog.info(TAG, "setContentBgForRemoteViews_6()")
                    rv.setImageViewBitmap(
                        R.id.aw_widget_pub_content_bg,
                        DeviceInfo.createRoundedBitmapFromResource(resIdRaw, w, h, corners)
                    )
                }
            }
        } catch (ex: Exception) {
            // Failures are logged only. The RemoteViews keeps whatever bitmap was set on the
            // background view before this call.
            DebugLog.error(TAG, "setContentBgForRemoteViews(),errMsg=${ex.message}")
        }
    }

}
