/*
 * Shows a picture fetched from the server in a home-screen widget, with a bottom tip bar that
 * reports load status and a refresh button. onReceive drops a few change actions and looks up the
 * ids for the subclass's provider class. It then starts a main-thread coroutine that, for each
 * targeted widget, either hides the tip bar through updateWidget or runs handOnUpdate.
 * handOnUpdate shows "refreshing", loads and rounds the image on the IO dispatcher, and lays it
 * out by direction. It pushes the views, then calls showStatus to flash the result tip. Subclasses
 * supply the provider class, log tag and layout.
 */
package cn.yq.days.assembly

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.http.HttpService
import com.blankj.utilcode.util.ImageUtils
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceInfo
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 桌面 U 图片小组件
 * 
 * 功能说明：
 * - 显示从后台同步的图片
 * - 支持手动刷新
 * - 点击整个区域可跳转至 MainActivity
 */
abstract class DeskUAppWidget : AppWidgetProvider() {
    /**
     * Action strings that this provider's own broadcasts carry and that onReceive matches to
     * choose between refreshing and hiding the tip bar.
     */
    companion object {
        private const val ACTION_LOAD_START = "cn.yq.days.action.u_load_start"
        private const val ACTION_HIDE_ST_LAYOUT = "cn.yq.days.action.u_hide_st_layout"
        
        /**
         * SHORT_DELAY_MS pads a fast load and separates the image update from the result tip;
         * LONG_DELAY_MS is how long a result tip stays visible.
         */
        private const val SHORT_DELAY_MS = 800L
        private const val LONG_DELAY_MS = 1500L
    }

    /**
     * Serves both as the explicit target of the refresh broadcast and as the ComponentName for
     * looking up widget ids, so it must be the registered provider subclass.
     */
    abstract fun getWidgetClass(): Class<*>
    abstract fun getLogTag(): String
    /**
     * The returned layout must contain every R.id view touched here, or the RemoteViews calls fail
     * when the widget host applies them.
     */
    abstract fun createRemoteViews(context: Context): RemoteViews

    /** 在 IO 调度器上延迟执行 */
    private suspend fun delayOnIo(delayMs: Long) =
        withContext(Dispatchers.IO) { delay(delayMs) }

    //刷新点击
    private fun getLoadStartIntent(context: Context, appWidgetId: Int): PendingIntent {
        // An explicit intent to this provider routes the refresh click back into onReceive with
        // the widget id attached.
        val intent = Intent(context, getWidgetClass()).apply {
            action = ACTION_LOAD_START
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        // Using appWidgetId as the request code gives each widget its own PendingIntent.
        // PendingIntent matching ignores extras, so with a shared code FLAG_UPDATE_CURRENT would
        // overwrite one widget's id with another's.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    //整个区域点击
    private fun getEditImgIntent(appWidgetId: Int): PendingIntent {
        // Uses the app-wide context, not a caller's context.
        val context = AppConstants.context
        val intent = MainActivity.createDeskUIntent(context, appWidgetId)
        // The request code is again the widget id, so each instance opens MainActivity with its
        // own id.
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getAppWidgetManager(context: Context): AppWidgetManager = AppWidgetManager.getInstance(context)

    /**
     * 显示更新状态信息
     * 
     * @param status 0=刷新中, 2=已是最新图片, 3=加载失败
     */
    private suspend fun showStatus(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, status: Int, loaded: RemoteViews? = null) {
        // Reusing loaded keeps the pictures and click targets already set; a fresh set of views
        // would carry only the layout defaults.
        val views = loaded ?: createRemoteViews(context)

        // Status 1 or any other value falls through without touching the widget.
        when (status) {
            0 -> {
                // 刷新中提示
                views.setTextViewText(R.id.layout_widget_2x2_u_tips_tv, "刷新中...")
                views.setViewVisibility(R.id.layout_widget_2x2_u_bottom_layout, View.VISIBLE)
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
            2, 3 -> {
                val tips = if (status == 2) "已是最新图片" else "加载失败"
                views.setTextViewText(R.id.layout_widget_2x2_u_tips_tv, tips)
                views.setViewVisibility(R.id.layout_widget_2x2_u_bottom_layout, View.VISIBLE)
                appWidgetManager.updateAppWidget(appWidgetId, views)
                
                // 延迟后隐藏提示栏
                delayOnIo(LONG_DELAY_MS)
                // Hides the tip bar on the same views, which keep the loaded pictures and click
                // targets.
                updateWidget(context, appWidgetManager, appWidgetId, views)
            }
        }
    }

    /**
     * 隐藏底部提示栏
     */
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, loaded: RemoteViews? = null) {
        // When loaded is null, as on the hide-tip-bar broadcast, the pushed views set no bitmaps
        // here, only visibility and click targets on top of the layout defaults.
        val views = loaded ?: createRemoteViews(context)
        
        // INVISIBLE rather than GONE, so the bar keeps its space and the layout does not shift.
        views.setViewVisibility(R.id.layout_widget_2x2_u_bottom_layout, View.INVISIBLE)
        setOnClickPendingIntent(views, context, appWidgetId)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * 处理小组件更新请求
     */
    private suspend fun handOnUpdate(appWidgetId: Int, intent: Intent, context: Context) {
        val widgetText = getLogTag()
        DebugLog.info(widgetText, "handOnUpdate_1(),appWidgetId=$appWidgetId")
        val appWidgetManager = getAppWidgetManager(context)
        
        // 加载状态：0=加载中, 1=无图片, 2=加载成功, 3=加载失败
        val sta = AtomicInteger(0)
        
        // 显示刷新状态
        if (sta.get() == 0) showStatus(context, appWidgetManager, appWidgetId, 0)

        // One radius from the style factory rounds every corner drawn below, on the picture, the
        // default half images and the tip-bar background.
        val radius2 = AbstractWidgetStyleHolder.FACTORY.getCornerRadius().toFloat()
        // Written inside the IO block and read afterwards to pick the layout. It stays 0, the
        // centered case, when no photo item is returned.
        var dir = 0
        val startTime = System.currentTimeMillis()

        // 加载远程图片
        val bmp = withContext(Dispatchers.IO) {
            try {
                var imgUrl: String? = null
                // Only the last item of the list is used. A null response, null list or empty list
                // leaves imgUrl null and dir 0.
                HttpService.loadSendPhotos()?.lists?.lastOrNull()?.apply {
                    imgUrl = this.imgUrl
                    dir = this.dir
                }
                
                val imgW: Int
                val imgH: Int
                // Target size by direction: 1 or 2 gives a tall half of 150 dp by 300 dp, 3 or 4 a
                // wide half of 300 dp by 150 dp, and anything else a 300 dp square, all converted
                // to pixels by dpInt.
                when (dir) {
                    1, 2 -> {
                        imgW = (150f).dpInt
                        imgH = imgW * 2
                    }
                    3, 4 -> {
                        imgW = (300f).dpInt
                        imgH = imgW / 2
                    }
                    else -> {
                        imgW = (300f).dpInt
                        imgH = imgW
                    }
                }
                
                DebugLog.info(widgetText, "handOnUpdate_2(),appWidgetId=$appWidgetId,imgUrl=[$imgUrl],dir=$dir,imgW=$imgW,imgH=$imgH")
                
                // A blank or missing URL sets status 1 and yields no bitmap. This is not treated
                // as a failure.
                if (imgUrl.isNullOrBlank()) {
                    sta.set(1)
                    null
                } else {
                    // submit().get() blocks until Glide delivers a bitmap center-cropped to
                    // exactly imgW by imgH, which is why this runs on the IO dispatcher.
                    val originBmp = GlideApp.with(context)
                        .asBitmap()
                        .load(imgUrl)
                        .centerCrop()
                        .submit(imgW, imgH)
                        .get()
                    
                    val r = radius2
                    // Radii come as x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left. Direction 1 rounds the left corners, 2 the right, 3 the top and
                    // 4 the bottom, so each half has round outer corners and square inner ones.
                    val resultBmp = when (dir) {
                        1 -> ImageUtils.toRoundCorner(originBmp, floatArrayOf(r, r, 0F, 0F, 0F, 0F, r, r), 0F, 0, false)
                        2 -> ImageUtils.toRoundCorner(originBmp, floatArrayOf(0F, 0F, r, r, r, r, 0F, 0F), 0F, 0, false)
                        3 -> ImageUtils.toRoundCorner(originBmp, floatArrayOf(r, r, r, r, 0F, 0F, 0F, 0F), 0F, 0, false)
                        4 -> ImageUtils.toRoundCorner(originBmp, floatArrayOf(0F, 0F, 0F, 0F, r, r, r, r), 0F, 0, false)
                        else -> DeviceInfo.toRoundCorner(originBmp, r)
                    }
                    
                    // A null result is turned into an exception so it lands in the catch below as
                    // status 3.
                    resultBmp ?: RuntimeException("图片加载失败~,imgUrl=$imgUrl").let { throw it }
                    
                    sta.set(2)
                    resultBmp
                }
            } catch (e: Exception) {
                // Any exception from the request, Glide or rounding ends here with status 3 and no
                // bitmap. dir may already hold the server's value.
                sta.set(3)
                null
            }
        }

        // 确保显示时间
        if ((System.currentTimeMillis() - startTime) < 600L) delayOnIo(SHORT_DELAY_MS)
        
        val status = sta.get()
        // A fresh set of views, so with a null bitmap the image views show only what the layout
        // defines.
        val views = createRemoteViews(context)
        
        if (bmp == null) {
            // With no bitmap none of the direction cases below run.
            DebugLog.error(widgetText, "handOnUpdate_3(),appWidgetId=$appWidgetId,flag=$status,bmp is null")
        } else {
            DebugLog.info(widgetText, "handOnUpdate_3(),appWidgetId=$appWidgetId,flag=$status,bmp.wxh=${bmp.width}x${bmp.height}")
            
            // The fetched picture fills one half and a bundled default image fills the other. The
            // default half is rounded on the opposite corners so the pair forms one rounded card.
            when (dir) {
                1 -> { // 左
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv1, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv2, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv3, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv4, View.INVISIBLE)
                    // GONE takes the centered view out of the layout, leaving the two halves.
                    views.setViewVisibility(R.id.layout_widget_2x2_iv_u, View.GONE)

                    views.setImageViewBitmap(R.id.layout_widget_2x2_u_left_right_iv1, bmp)
                    // The bundled image is loaded at its natural size with a blocking get, so this
                    // also switches to IO.
                    withContext(Dispatchers.IO) {
                        GlideApp.with(context)
                            .asBitmap()
                            .load(R.mipmap.desk_u_merge_default_lrr)
                            .submit()
                            .get()
                    }.let { src->
                        val r = radius2
                        // Rounds the right corners, since this default half sits on the right of
                        // the picture.
                        ImageUtils.toRoundCorner(src, floatArrayOf(0F, 0F, r, r, r, r, 0F, 0F), 0F, 0, false)
                    }.let { round ->
                        views.setImageViewBitmap(R.id.layout_widget_2x2_u_left_right_iv2, round)
                    }
                }
                2 -> { // 右
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv1, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv2, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv3, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv4, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_iv_u, View.GONE)

                    // Mirror of the left case: the picture goes in the right slot and the default
                    // half on the left.
                    views.setImageViewBitmap(R.id.layout_widget_2x2_u_left_right_iv2, bmp)
                    withContext(Dispatchers.IO) {
                        GlideApp.with(context)
                            .asBitmap()
                            .load(R.mipmap.desk_u_merge_default_lrl)
                            .submit()
                            .get()
                    }.let { src->
                        val r = radius2
                        ImageUtils.toRoundCorner(src, floatArrayOf(r, r, 0F, 0F, 0F, 0F, r, r), 0F, 0, false)
                    }.let { round ->
                        views.setImageViewBitmap(R.id.layout_widget_2x2_u_left_right_iv1, round)
                    }
                }
                3 -> { // 上
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv1, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv2, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv3, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv4, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_iv_u, View.GONE)

                    // The picture takes the top slot, and the bottom default half gets
                    // bottom-rounded corners.
                    views.setImageViewBitmap(R.id.layout_widget_2x2_u_top_bottom_iv3, bmp)
                    withContext(Dispatchers.IO) {
                        GlideApp.with(context)
                            .asBitmap()
                            .load(R.mipmap.desk_u_merge_default_tb)
                            .submit()
                            .get()
                    }.let { src->
                        val r = radius2
                        ImageUtils.toRoundCorner(src, floatArrayOf(0F, 0F, 0F, 0F, r, r, r, r), 0F, 0, false)
                    }.let { round ->
                        views.setImageViewBitmap(R.id.layout_widget_2x2_u_top_bottom_iv4, round)
                    }
                }
                4 -> { // 下
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv1, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv2, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv3, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv4, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_iv_u, View.GONE)

                    // The same top/bottom default image is used as in direction 3, now rounded on
                    // its top corners for the upper slot.
                    views.setImageViewBitmap(R.id.layout_widget_2x2_u_top_bottom_iv4, bmp)
                    withContext(Dispatchers.IO) {
                        GlideApp.with(context)
                            .asBitmap()
                            .load(R.mipmap.desk_u_merge_default_tb)
                            .submit()
                            .get()
                    }.let { src->
                        val r = radius2
                        ImageUtils.toRoundCorner(src, floatArrayOf(r, r, r, r, 0F, 0F, 0F, 0F), 0F, 0, false)
                    }.let { round ->
                        views.setImageViewBitmap(R.id.layout_widget_2x2_u_top_bottom_iv3, round)
                    }
                }
                else -> { // 居中
                    // Covers dir 0 and any unrecognised value: one square picture, with all four
                    // split slots hidden.
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv1, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_left_right_iv2, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv3, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_u_top_bottom_iv4, View.INVISIBLE)
                    views.setViewVisibility(R.id.layout_widget_2x2_iv_u, View.VISIBLE)

                    views.setImageViewBitmap(R.id.layout_widget_2x2_iv_u, bmp)
                }
            }
        }
        
        // 设置底部提示栏背景
        withContext(Dispatchers.IO) {
            // Bar size follows a 450:99 ratio across 300 dp. At density 3, w is 900 px and h is
            // 900 * 99 / 450 = 198 px.
            val w = (300f).dpInt
            val h = (w * 99 / 450f).roundToInt()
            GlideApp.with(context).asBitmap()
                .load(R.drawable.ic_desk_u_bottom_bg)
                .centerCrop()
                .submit(w, h)
                .get()
        }.let { src ->
            val r = radius2
            // Only the bottom corners are rounded because the bar sits along the widget's lower
            // edge.
            ImageUtils.toRoundCorner(src, floatArrayOf(0F, 0F, 0F, 0F, r, r, r, r), 0F, 0, false)
        }.let {
            views.setImageViewBitmap(R.id.layout_widget_2x2_u_tips_bg, it)
        }

        // Click targets are set on every update because these views are a new object and would
        // otherwise carry none.
        setOnClickPendingIntent(views, context, appWidgetId)
        
        // With no URL the bar is hidden at once. Other statuses leave it as the layout defines
        // until showStatus runs.
        if (status == 1) { // 隐藏底部提示栏
            views.setViewVisibility(R.id.layout_widget_2x2_u_bottom_layout, View.INVISIBLE)
        }

        appWidgetManager.updateAppWidget(appWidgetId, views)
        
        // Shows the new picture briefly before the result tip appears over it.
        delayOnIo(SHORT_DELAY_MS)
        if (status == 2) { // 已是最新图片
            // Passing views keeps the picture just set while the tip is shown and later hidden.
            showStatus(context, appWidgetManager, appWidgetId, 2, views)
        }
        if (status == 3) { // 加载失败
            showStatus(context, appWidgetManager, appWidgetId, 3, views)
        }
        
        DebugLog.info(widgetText, "handOnUpdate_5(),appWidgetId=$appWidgetId,flag=$status")
    }

    private fun getComponentName(context: Context): ComponentName = ComponentName(context, getWidgetClass())

    /**
     * 设置点击事件
     * 
     * - 整个区域：跳转至 MainActivity
     * - 右下角刷新按钮：触发刷新
     */
    private fun setOnClickPendingIntent(views: RemoteViews, context: Context, appWidgetId: Int) {
        // 整个区域点击：跳转至 MainActivity
        views.setOnClickPendingIntent(R.id.layout_widget_2x2_u_root_layout, getEditImgIntent(appWidgetId))
        
        // 右下角刷新按钮：触发刷新
        views.setOnClickPendingIntent(R.id.layout_widget_2x2_u_right_bottom, getLoadStartIntent(context, appWidgetId))
    }

    /**
     * super.onReceive runs first so AppWidgetProvider still dispatches its standard callbacks.
     * Every action not in the ignore list, system widget broadcasts included, then leads to a
     * refresh or hide pass.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        context ?: return
        intent ?: return
        val action = intent.action
        // These change actions are logged and dropped without touching this widget.
        val ignoredActions = arrayOf(
            "cn.yq.days.aw.widget.event.change",
            "cn.yq.days.aw.widget.kcb.change",
            "cn.yq.days.aw.widget.clock.in.change",
            "cn.yq.days.aw.widget.matter.change"
        )
        if (action in ignoredActions) {
            DebugLog.warn(getLogTag(), "onReceive(),ignored action=[$action]")
            return
        }
        DebugLog.info(getLogTag(), "onReceive(),action=[$action]")
        
        val appWidgetManager = getAppWidgetManager(context)
        // Ids of every widget instance placed for this provider class.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(getComponentName(context))
        if (appWidgetIds == null || appWidgetIds.isEmpty()) {
            DebugLog.error(getLogTag(), "onReceive(),appWidgetIds is empty")
            return
        }
        
        // Runs on Main so each updateAppWidget call happens there, while blocking loads switch to
        // IO. The coroutine is not tied to this receiver call.
        GlobalScope.launch(Dispatchers.Main) {
            // 仅刷新或隐藏提示栏时才指定目标小组件
            val targetId = if (action == ACTION_HIDE_ST_LAYOUT || action == ACTION_LOAD_START) {
                // A missing extra reads as 0, which counts as no target.
                intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            } else {
                0
            }

            // 上报统计事件
            if (action == ACTION_LOAD_START) {
                FailStatReporter.addEvent("321_widget", "321_widget_refresh_click")
            }

            // Only positive ids select a single widget. A refresh click from widget 12 updates
            // just widget 12, while any other action updates every id.
            val hasTarget = targetId > 0

            // Widgets are handled one after another; each waits for the previous one's loads and
            // delays to finish.
            appWidgetIds.forEach { appWidgetId ->
                if (!hasTarget || appWidgetId == targetId) {
                    if (action == ACTION_HIDE_ST_LAYOUT) {
                        // The hide pass builds fresh views with no bitmaps set here.
                        updateWidget(context, appWidgetManager, appWidgetId)
                    } else {
                        handOnUpdate(appWidgetId, intent, context)
                    }
                }
            }
        }
    }
}
