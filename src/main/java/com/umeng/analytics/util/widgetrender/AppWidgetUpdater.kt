/*
 * Builds and pushes the RemoteViews for one app widget instance from its stored configuration.
 * Implementers supply the provider component, the layout, the container and image view ids, the
 * widget size and a fallback style, while the default suspend methods do their database reads on
 * Dispatchers.IO. absUpdateAppWidget loads the widget's config and clears the container and image.
 * It then either draws a rendered bitmap with a click intent (event, picture and photo-wall types)
 * or resolves a style holder that adds child views to the container. It ends by calling
 * updateAppWidget on the manager, then on the style holder if there is one.
 */
package com.umeng.analytics.util.widgetrender

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import cn.yq.days.MainActivity
import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.appwidget.createStyleHolder
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.db.RemindEventDao
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.RemindEvent

import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer
import com.umeng.analytics.util.photowall2.WidgetRendererFactory
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widgetsupport.WidgetEditRouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AppWidget简单渲染
 */
interface AppWidgetUpdater {
    fun getProviderComponent(mContext: Context): ComponentName

    fun createRemoteViews(context: Context): RemoteViews

    fun getLogTag(): String

    fun getContainerViewId(): Int

    fun getImageViewId(): Int

    fun getWidgetSize(): AwWidgetSize

    fun getStyleType(): WidgetStyleType

    /**
     * The decoded config string is read as a numeric attribute id. A blank string, an unparsable
     * string or the value -1 returns null without a query. For example, "42" queries id 42, while
     * "abc" prints a stack trace and returns null.
     */
    suspend fun loadAttributeInfo(mConfig: AwWidgetConfig): AwWidgetAttributeInfo? {
        return withContext(Dispatchers.IO) {
            val configValue = mConfig.decodeConfig()
            if (configValue.isBlank()) {
                return@withContext null
            }
            var attributeId = -1L

            try {
                attributeId = configValue.toLong()
            }catch (e:Exception){
                e.printStackTrace()
            }
            if (attributeId == -1L) {
                return@withContext null
            }
            AwWidgetAttributeInfoDao.get().queryById(attributeId)
        }
    }

    /**
     * Falls back to an empty config of this widget's size when the widget id has no mapping or the
     * mapped config id has no row, so the result is never null.
     */
    suspend fun loadWidgetConfig(widgetId: Int): AwWidgetConfig {
        return withContext(Dispatchers.IO) {
            var widgetConfig = AwWidgetConfig.createEmptyWidgetConfig(getWidgetSize())
            val widgetMapping =
                AwWidgetMappingDao.getInstance().queryByWidgetId(widgetId)
            if (widgetMapping != null) {
                val widgetCnf =
                    AwWidgetConfigDao.getInstance()
                        .queryConfigById(widgetMapping.configId)
                if (widgetCnf != null) {
                    widgetConfig = widgetCnf
                }
            }
            widgetConfig
        }
    }

    /**
     * A null or blank id returns null without touching the DAO. A DAO exception is printed and
     * also yields null.
     */
    suspend fun queryRemindEvent(eventId: String?): RemindEvent? {
        return withContext(Dispatchers.IO) {
            if (eventId.isNullOrBlank()) {
                return@withContext null
            }
            var mRemindEvent: RemindEvent? = null

            try {
                mRemindEvent = RemindEventDao.get().getByUUID(eventId)
            }catch (e:Exception){
                e.printStackTrace()
            }
            mRemindEvent
        }
    }

    /**
     * 负责AppWidget所有显示逻辑
     */
    suspend fun absUpdateAppWidget(
        context: Context,
        widgetId: Int,
        appWidgetManager: AppWidgetManager,
        from: String = ""
    ) {
        DebugLog.info(
            getLogTag(),
            "absUpdateAppWidget_1(),=======================begin=========================,from=${from}"
        )
        // The container children and image bitmap are cleared before branching, so the widget
        // shows only what the chosen branch adds below.
        val remoteViews = createRemoteViews(context)
        val widgetConfig = loadWidgetConfig(widgetId)
        //清除布局
        remoteViews.removeAllViews(getContainerViewId())
        //清除显示的图片
        remoteViews.setImageViewBitmap(getImageViewId(), null)

        val mWidgetType = widgetConfig.toAwWidgetType()
        DebugLog.info(
            getLogTag(),
            "absUpdateAppWidget_2(),mWidgetType=${mWidgetType} widgetId = ${widgetId}"
        )
        var resolvedStyle: WidgetStyleType? = null
        // resolvedStyle stays null for EVENT, PIC and PHOTO_WALL, so no style holder is created
        // for them and only the bitmap is shown.
        when (mWidgetType) {
            //默认按照组件id识别，每个widgetId
            AwWidgetType.NONE -> {
                resolvedStyle = getStyleType()
            }

            AwWidgetType.EVENT, AwWidgetType.PIC, AwWidgetType.PHOTO_WALL -> {
                DebugLog.info(
                    getLogTag(),
                    "absUpdateAppWidget_2_1,mWidgetType=${mWidgetType}"
                )
                // Missing attribute info falls back to an invalid item, and a missing event falls
                // back to a preview event, so the renderer always receives non-null inputs.
                val mAttrObj =
                    loadAttributeInfo(widgetConfig)
                        ?: AwWidgetAttributeInfo.createInvalidItem()
                val eventId = mAttrObj.eventId
                val mRemindEvent = queryRemindEvent(eventId)
                    ?: WidgetPreviewRenderer.createPreviewEvent()
                val mWidgetRender =
                    WidgetRendererFactory.createRenderer(
                        context,
                        widgetConfig,
                        mAttrObj,
                        mRemindEvent
                    )
                val mBitmap = mWidgetRender.toBitmap()
                remoteViews.setImageViewBitmap(getImageViewId(), mBitmap)
                val pendingIntent = when {
                    // Only EVENT widgets whose event uuid differs from this literal open the
                    // detail screen; every other case gets the edit PendingIntent. Using widgetId
                    // as the request code keeps each widget's PendingIntent distinct, so
                    // FLAG_UPDATE_CURRENT does not overwrite another widget's extras.
                    mWidgetType == AwWidgetType.EVENT && mRemindEvent.uuid != "100001" -> {
                        //点击打开日子详情
                        val directIntent =
                            MainActivity.createDetailIntent(context, mRemindEvent, widgetId)
                        directIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        PendingIntent.getActivity(
                            context,
                            widgetId,
                            directIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                    else -> {
                        //打开APP窗口
                        AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, widgetConfig)
                    }
                }

                remoteViews.setOnClickPendingIntent(getImageViewId(), pendingIntent)
            }

            // These types take their style from the stored config, whereas NONE uses the
            // implementer's fixed getStyleType.
            AwWidgetType.XPanel, AwWidgetType.SHORTCUT, AwWidgetType.QR_CODE, AwWidgetType.KCB, AwWidgetType.JZ, AwWidgetType.MATTER, AwWidgetType.CLOCK_IN, AwWidgetType.TIME_CLOCK, AwWidgetType.CONSTELLATION, AwWidgetType.CALENDAR, AwWidgetType.MOOD, AwWidgetType.MENSTRUATION -> {
                resolvedStyle =
                    WidgetEditRouter.resolveStyleType(widgetConfig)
            }
        }

        DebugLog.info(
            getLogTag(),
            "absUpdateAppWidget_3()"
        )
        //各自widget render
        val mAppWidgetStyle = resolvedStyle?.let { WidgetStyleType.createStyleHolder(it) }
        if (mAppWidgetStyle != null) {
            DebugLog.info(
                getLogTag(),
                "absUpdateAppWidget_4(),wst=${mAppWidgetStyle::class.java.simpleName}"
            )
            // The holder receives the widget id, the config and the implementer's class before
            // buildRemoteViews is called on it.
            mAppWidgetStyle.updateWidgetConfig(
                widgetId,
                widgetConfig,
                context,
                this::class.java
            )
            remoteViews.addView(getContainerViewId(), mAppWidgetStyle.buildRemoteViews())
        }
        DebugLog.info(
            getLogTag(),
            "absUpdateAppWidget_5()=======================end========================="
        )
        //更新AppWidget
        appWidgetManager.updateAppWidget(widgetId, remoteViews)

        // After the manager push, the style holder gets its own update call with the same manager
        // and RemoteViews. This step is skipped when no style was resolved.
        mAppWidgetStyle?.updateAppWidget(appWidgetManager, remoteViews)
    }
}
