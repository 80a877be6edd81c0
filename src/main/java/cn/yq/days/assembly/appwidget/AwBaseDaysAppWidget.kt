/*
 * Base class for the app's home-screen widget providers: companion helpers send explicit
 * broadcasts to the concrete provider classes, and each provider's onReceive routes the action it
 * gets. Data-change actions read each placed instance's stored config through loadWidgetConfig and
 * redraw only the instances whose type matches, using absUpdateAppWidget from AppWidgetUpdater.
 * The generic notify action and any unrecognised action redraw every instance. Click actions
 * either move a per-widget position kept in shared preferences and ask the list view to reload, or
 * open MainActivity on a chosen screen. Removing instances deletes their rows through
 * AwWidgetMappingDao, and redraws run in GlobalScope coroutines on the main dispatcher.
 */
package cn.yq.days.assembly.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.assembly.DaysAppWidget2x2
import cn.yq.days.assembly.DaysAppWidget2x2Oppo1
import cn.yq.days.assembly.DaysAppWidget2x2Oppo2
import cn.yq.days.assembly.DaysAppWidget2x2Style2
import cn.yq.days.assembly.DaysAppWidget2x2U
import cn.yq.days.assembly.DaysAppWidget3x2
import cn.yq.days.assembly.DaysAppWidget3x2List
import cn.yq.days.assembly.DaysAppWidget4x2Oppo1
import cn.yq.days.assembly.DaysAppWidget4x2Oppo2
import cn.yq.days.assembly.DaysAppWidget4x2Oppo3
import cn.yq.days.assembly.DaysAppWidget4x2U
import cn.yq.days.assembly.DaysAppWidgetPic2x2
import cn.yq.days.assembly.DaysAppWidgetPic3x2
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil

import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widgetrender.AppWidgetUpdater

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 所有Days-AppWidget基类，收敛通用能力
 */
abstract class AwBaseDaysAppWidget : AppWidgetProvider(), NetWordRequest, AppWidgetUpdater {


    /**
     * Actions and extra keys shared by the widget layouts that build click intents and by
     * onReceive, which routes on them; a sender and this class must agree on each string.
     */
    companion object {

        /**
         * Carries an AwWidgetType dbValue; onReceive reads it with default 0 when absent, then
         * compares it with dbValue or passes it to fromDbValue.
         */
        const val EXTRA_APP_WIDGET_TYPE = "_app_widget_type_"
        /**
         * Read only by handleKcbClick, which acts only when this extra holds style 2.
         */
        const val EXTRA_LAYOUT_STYLE = "_app_widget_layout_style_"
        /**
         * Alias of the framework's appwidget id key, so openMatterWidget and openClockInWidget,
         * which read AppWidgetManager.EXTRA_APPWIDGET_ID directly, read the same extra that the
         * senders here put.
         */
        const val EXTRA_APP_WIDGET_ID = AppWidgetManager.EXTRA_APPWIDGET_ID
        const val EXTRA_KCB_ID = "_kcb_id_"

        /** 卡时包-点击左右箭头  */
        const val ACTION_CLICK_NEXT = "cn.yq.days.aw.widget.click_next"
        /**
         * Both arrows share one onReceive branch; the action itself picks the direction passed to
         * handleKcbClick as isNext.
         */
        const val ACTION_CLICK_PRE = "cn.yq.days.aw.widget.click_pre"

        /** 事件组件-点击-打开事件详情  */
        const val ACTION_CLICK_ITEM = "cn.yq.days.aw.widget.click_item"
        /**
         * Holds the clicked item's id as a decimal string, which openKcbItem converts with toLong.
         */
        const val EXTRA_ITEM_CLICK_DATA = "_on_item_click_data_"

        /**
         * 事件提醒-通用通知
         */
        private const val ACTION_NOTIFY = "cn.yq.days.aw.widget.notify"

        /**
         * 事件提醒组件-数据变更通知
         */
        const val ACTION_EVENT_CHANGE = "cn.yq.days.aw.widget.event.change"

        /**
         * 事件组件-卡时包配置-变更通知
         */
        const val ACTION_KCB_CHANGE = "cn.yq.days.aw.widget.kcb.change"

        /**
         * 卡时签到参数
         */
        const val ACTION_CLOCK_IN_CHANGE="cn.yq.days.aw.widget.clock.in.change"

        /**
         * 周期事件
         */
        const val ACTION_MATTER_CHANGE="cn.yq.days.aw.widget.matter.change"

        /**
         * u桌面
         */
        const val ACTION_DESK_U_CHANGE="cn.yq.days.aw.widget.desk.u.change"


        /**
         * ------------------ 发送通知 ---------------------
         */
        fun broadcastToAllWidgets(context: Context, action: String = ACTION_NOTIFY) {
            // Each intent names one provider class explicitly, so only that class's onReceive gets
            // it, and the action then picks the branch there; with the default ACTION_NOTIFY every
            // placed instance of all thirteen classes is redrawn.
            val intent2x2 = Intent(context, DaysAppWidget2x2::class.java)
            intent2x2.action = action

            val introIntent2x2 = Intent(context, DaysAppWidget2x2Style2::class.java)
            introIntent2x2.action = action

            val picIntent2x2 = Intent(context, DaysAppWidgetPic2x2::class.java)
            picIntent2x2.action = action

            val picIntent2x2Oppo1 = Intent(context, DaysAppWidget2x2Oppo1::class.java)
            picIntent2x2Oppo1.action = action

            val picIntent2x2Oppo2 = Intent(context, DaysAppWidget2x2Oppo2::class.java)
            picIntent2x2Oppo2.action = action

            val intent3x2 = Intent(context, DaysAppWidget3x2::class.java)
            intent3x2.action = action

            val intentPic3x2 = Intent(context, DaysAppWidgetPic3x2::class.java)
            intentPic3x2.action = action

            val intentListIntent3x2 = Intent(context, DaysAppWidget3x2List::class.java)
            intentListIntent3x2.action = action

            val oppoIntent4x2 = Intent(context, DaysAppWidget4x2Oppo1::class.java)
            oppoIntent4x2.action = action

            val oppoIntent4x22 = Intent(context, DaysAppWidget4x2Oppo2::class.java)
            oppoIntent4x22.action = action

            val oppoIntent4x23 = Intent(context, DaysAppWidget4x2Oppo3::class.java)
            oppoIntent4x23.action = action


            context.sendBroadcast(intent2x2)
            context.sendBroadcast(introIntent2x2)
            context.sendBroadcast(picIntent2x2)
            context.sendBroadcast(picIntent2x2Oppo1)
            context.sendBroadcast(picIntent2x2Oppo2)
            context.sendBroadcast(intent3x2)
            context.sendBroadcast(intentPic3x2)
            context.sendBroadcast(oppoIntent4x2)
            context.sendBroadcast(oppoIntent4x22)
            context.sendBroadcast(oppoIntent4x23)
            context.sendBroadcast(intentListIntent3x2)

            // The two U-desk providers get the same action as the other eleven classes and are
            // sent last.
            val desk2x2u = Intent(context, DaysAppWidget2x2U::class.java)
            desk2x2u.action = action
            context.sendBroadcast(desk2x2u)

            val desk4x2u = Intent(context, DaysAppWidget4x2U::class.java)
            desk4x2u.action = action
            context.sendBroadcast(desk4x2u)
        }

        /**
         * ------------------ 发送通知 ---------------------
         */
        fun broadcastToLargeWidgets(context: Context, action: String = ACTION_NOTIFY) {
            // Seven classes are sent to here; together with the six in broadcastTo2x2Widgets they
            // are the same thirteen as broadcastToAllWidgets.
            val intent3x2 = Intent(context, DaysAppWidget3x2::class.java)
            intent3x2.action = action

            val intentPic3x2 = Intent(context, DaysAppWidgetPic3x2::class.java)
            intentPic3x2.action = action

            val oppoIntent4x2 = Intent(context, DaysAppWidget4x2Oppo1::class.java)
            oppoIntent4x2.action = action

            val oppoIntent4x22 = Intent(context, DaysAppWidget4x2Oppo2::class.java)
            oppoIntent4x22.action = action

            val oppoIntent4x23 = Intent(context, DaysAppWidget4x2Oppo3::class.java)
            oppoIntent4x23.action = action


            context.sendBroadcast(intent3x2)
            context.sendBroadcast(intentPic3x2)
            context.sendBroadcast(oppoIntent4x2)
            context.sendBroadcast(oppoIntent4x22)
            context.sendBroadcast(oppoIntent4x23)

            val intentListIntent3x2 = Intent(context, DaysAppWidget3x2List::class.java)
            intentListIntent3x2.action = action
            context.sendBroadcast(intentListIntent3x2)

            val desk4x2u = Intent(context, DaysAppWidget4x2U::class.java)
            desk4x2u.action = action
            context.sendBroadcast(desk4x2u)
        }
        /**
         * Sends to the six 2x2 provider classes, the 2x2 U-desk one included.
         */
        fun broadcastTo2x2Widgets(context: Context, action: String = ACTION_NOTIFY) {
            val intent2x2 = Intent(context, DaysAppWidget2x2::class.java)
            intent2x2.action = action

            val introIntent2x2 = Intent(context, DaysAppWidget2x2Style2::class.java)
            introIntent2x2.action = action

            val picIntent2x2 = Intent(context, DaysAppWidgetPic2x2::class.java)
            picIntent2x2.action = action

            val picIntent2x2Oppo1 = Intent(context, DaysAppWidget2x2Oppo1::class.java)
            picIntent2x2Oppo1.action = action

            val picIntent2x2Oppo2 = Intent(context, DaysAppWidget2x2Oppo2::class.java)
            picIntent2x2Oppo2.action = action

            context.sendBroadcast(intent2x2)
            context.sendBroadcast(introIntent2x2)
            context.sendBroadcast(picIntent2x2)
            context.sendBroadcast(picIntent2x2Oppo1)
            context.sendBroadcast(picIntent2x2Oppo2)
            val desk2x2u = Intent(context, DaysAppWidget2x2U::class.java)
            desk2x2u.action = action
            context.sendBroadcast(desk2x2u)
        }

        /**
         * ACTION_DESK_U_CHANGE has no branch of its own in onReceive, so it reaches the else
         * branch there, which redraws every placed instance of these two providers.
         */
        fun broadcastDeskUChange(context: Context){
            val desk2x2u = Intent(context, DaysAppWidget2x2U::class.java)
            desk2x2u.action = ACTION_DESK_U_CHANGE
            context.sendBroadcast(desk2x2u)

            val desk4x2u = Intent(context, DaysAppWidget4x2U::class.java)
            desk4x2u.action = ACTION_DESK_U_CHANGE
            context.sendBroadcast(desk4x2u)
        }

        /**
         * The id is put as an extra, but the ACTION_NOTIFY branch in onReceive does not read it,
         * so every placed DaysAppWidget2x2 instance is redrawn, not only this id.
         */
        fun notifyWidget2x2(ctx: Context,appWidgetId: Int){
            val update2x2Intent = Intent(ctx, DaysAppWidget2x2::class.java)
            update2x2Intent.action = ACTION_NOTIFY
            update2x2Intent.putExtra(EXTRA_APP_WIDGET_ID,appWidgetId)
            ctx.sendBroadcast(update2x2Intent)
        }

        /**
         * Same as notifyWidget2x2 but aimed at DaysAppWidget3x2; the id extra is not read by the
         * ACTION_NOTIFY branch either.
         */
        fun notifyWidget3x2(ctx: Context,appWidgetId: Int){
            val update3x2Intent = Intent(ctx, DaysAppWidget3x2::class.java)
            update3x2Intent.action = ACTION_NOTIFY
            update3x2Intent.putExtra(EXTRA_APP_WIDGET_ID,appWidgetId)
            ctx.sendBroadcast(update3x2Intent)
        }
    }

    /**
     * Called by the framework when an instance's options bundle changes; a redraw is scheduled
     * only when context, manager and bundle are all non-null.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if(context != null && appWidgetManager != null && newOptions != null){
            // The redraw is launched on the main dispatcher, so this callback returns before
            // absUpdateAppWidget runs.
            GlobalScope.launch(Dispatchers.Main){
                absUpdateAppWidget(context,appWidgetId,appWidgetManager,"onAppWidgetOptionsChanged()")
            }
        }
    }

    /** 小部件被删除，删除组件映射数据  */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Null context or id array ends the method with nothing deleted.
        super.onDeleted(context, appWidgetIds)
        if(context == null) return
        if(appWidgetIds == null) return
        // A single coroutine deletes the mapping rows one id after another, switching to the IO
        // dispatcher for each DAO call; an empty array deletes nothing.
        GlobalScope.launch {
            appWidgetIds.forEach { appWidgetId ->
                withContext(Dispatchers.IO){
                    AwWidgetMappingDao.getInstance().deleteByWidgetId(appWidgetId)
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Calling super first lets the framework's own actions reach onUpdate, onDeleted and
        // onAppWidgetOptionsChanged before the custom routing below runs for the same intent.
        super.onReceive(context, intent)
        if (context == null) return
        if (intent == null) return
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Ids of the placed instances for the component from getProviderComponent(context). An empty
        // array makes every loop below a no-op.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(getProviderComponent(context))
        // This log serializes the id array with Gson, so it runs only in debug builds.
        if (AppConstants.isDebug) {
            DebugLog.info(
                getLogTag(),
                "_onReceive(),action=${intent.action},clsName=${getSimpleClassName()},appWidgetIds=${MyGsonUtil.getGson().toJson(appWidgetIds)}"
            )
        }
        val action = intent.action
        when (action) {
            // For a data-change action, each placed instance's stored config is loaded and only
            // instances of the matching type redraw; with ids [3, 8] where only 8 is configured as
            // EVENT, only 8 is redrawn. The KCB, CLOCK_IN and MATTER branches below follow the
            // same pattern.
            ACTION_EVENT_CHANGE -> {
                GlobalScope.launch(Dispatchers.Main) {
                    appWidgetIds.forEach { appWidgetId ->
                        val attributeInfo = loadWidgetConfig(appWidgetId)
                        val widgetType = attributeInfo.toAwWidgetType()
                        if (widgetType == AwWidgetType.EVENT) {
                            absUpdateAppWidget(context, appWidgetId, appWidgetManager, "onReceive() -> ACTION_EVENT_CHANGE")
                        }
                    }
                }
            }
            // Same filtering as the event branch, keeping only instances whose config maps to KCB.
            ACTION_KCB_CHANGE -> {
                GlobalScope.launch(Dispatchers.Main) {
                    appWidgetIds.forEach { appWidgetId ->
                        val attributeInfo = loadWidgetConfig(appWidgetId)
                        val widgetType = attributeInfo.toAwWidgetType()
                        if(widgetType == AwWidgetType.KCB){
                            absUpdateAppWidget(context, appWidgetId, appWidgetManager, "onReceive() -> ACTION_KCB_CHANGE")
                        }
                    }
                }
            }
            // Same filtering, keeping only CLOCK_IN instances.
            ACTION_CLOCK_IN_CHANGE -> {
                GlobalScope.launch(Dispatchers.Main) {
                    appWidgetIds.forEach { appWidgetId ->
                        val attributeInfo = loadWidgetConfig(appWidgetId)
                        val widgetType = attributeInfo.toAwWidgetType()
                        if(widgetType == AwWidgetType.CLOCK_IN){
                            absUpdateAppWidget(context, appWidgetId, appWidgetManager, "onReceive() -> ACTION_CLOCK_IN_CHANGE")
                        }
                    }
                }
            }
            // Redraws every placed instance of this provider without reading its config or any id
            // extra.
            ACTION_NOTIFY -> {
                //发送广播刷新组件逻辑
                DebugLog.info(getLogTag(), "_onReceive(),action=${intent.action}")
                GlobalScope.launch(Dispatchers.Main) {
                    appWidgetIds.forEach { appWidgetId ->
                        absUpdateAppWidget(context, appWidgetId, appWidgetManager, "onReceive() -> ACTION_WIDGET_CONFIG_CHANGE")
                    }
                }
            }
            // Only the instance named in the intent is handled: with id 12 in the intent and
            // placed ids [7, 12], 7 is logged and skipped, and 12 has its config loaded. A missing
            // id extra defaults to 0, which matches no placed instance.
            ACTION_CLICK_PRE, ACTION_CLICK_NEXT -> {
                //卡时包逻辑
                GlobalScope.launch(Dispatchers.Main) {
                    val curAwWidgetId = intent.getIntExtra(EXTRA_APP_WIDGET_ID, 0)
                    val curAwWidgetType = AwWidgetType.fromDbValue(intent.getIntExtra(EXTRA_APP_WIDGET_TYPE, 0))
                    appWidgetIds.forEach { tempAppWidgetId ->
                        if (curAwWidgetId != tempAppWidgetId) {
                            DebugLog.error(getLogTag(), "_onReceive(),ignore,curAwWidgetId=$curAwWidgetId,tempAppWidgetId=$tempAppWidgetId,clsName=${getSimpleClassName()}")
                        } else {
                            val attributeInfo = loadWidgetConfig(tempAppWidgetId)
                            val tempAwWidgetType = attributeInfo.toAwWidgetType()
                            DebugLog.info(getLogTag(), "_onReceive(),tempAppWidgetId=$tempAppWidgetId,tempAwWidgetType=${tempAwWidgetType.name},curAwWidgetType=${curAwWidgetType.name},clsName=${getSimpleClassName()}")
                            // Both the type sent in the intent and the stored type must be KCB, so
                            // an arrow tap on an instance whose config has since changed type does
                            // nothing.
                            if(tempAwWidgetType == curAwWidgetType && curAwWidgetType == AwWidgetType.KCB){
                                handleKcbClick(intent,context,intent.action == ACTION_CLICK_NEXT,curAwWidgetId,appWidgetManager)
                            }
                        }
                    }
                }
            }
            // Handled at once, with no coroutine, because it only starts an activity; a type
            // matching none of the three branches does nothing.
            ACTION_CLICK_ITEM -> {
                //组件点击进入详情页逻辑
                val widgetType=intent.getIntExtra(EXTRA_APP_WIDGET_TYPE,0)
                if(widgetType == AwWidgetType.KCB.dbValue){
                    openKcbItem(intent, context)
                }else if(widgetType == AwWidgetType.MATTER.dbValue){
                    openMatterWidget(intent, context)
                }else if(widgetType == AwWidgetType.CLOCK_IN.dbValue){
                    openClockInWidget(intent, context)
                }
            }
            // Same filtering as the event branch, keeping only MATTER instances.
            ACTION_MATTER_CHANGE->{
                GlobalScope.launch(Dispatchers.Main) {
                    appWidgetIds.forEach { appWidgetId ->
                        val attributeInfo = loadWidgetConfig(appWidgetId)
                        val widgetType = attributeInfo.toAwWidgetType()
                        if(widgetType == AwWidgetType.MATTER){
                            absUpdateAppWidget(context, appWidgetId, appWidgetManager, "onReceive() -> ACTION_MATTER_CHANGE")
                        }
                    }
                }
            }
            else -> {
                //其他广播
                DebugLog.error(getLogTag(), "_onReceive(),ignore action=${intent.action}")
                // Every action not listed above redraws all placed instances. This includes
                // ACTION_DESK_U_CHANGE, and also framework actions that super.onReceive has
                // already dispatched, such as updates handled in onUpdate.
                GlobalScope.launch(Dispatchers.Main) {
                    appWidgetIds.forEach { _appWidgetId ->
                        absUpdateAppWidget(context, _appWidgetId, appWidgetManager, "onReceive() -> ${intent.action}")
                    }
                }
            }
        }
    }

    /**
     * Unlike the onReceive branches, only the ids passed in by the framework are redrawn, each in
     * turn inside one main-dispatcher coroutine.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        GlobalScope.launch(Dispatchers.Main) {
            appWidgetIds.forEach { _appWidgetId ->
                absUpdateAppWidget(context, _appWidgetId, appWidgetManager, "onUpdate()")
            }
        }
    }

    private fun getSimpleClassName(): String {
        return javaClass.simpleName
    }

    /**
     * Uses the runtime subclass's simple name, so log lines name the concrete provider and not
     * this base class.
     */
    override fun getLogTag(): String {
        return javaClass.simpleName
    }


    /** 点击左右跳转  */
    private fun handleKcbClick(
        intent: Intent,
        context: Context,
        isNext: Boolean,
        appWidgetId: Int,
        appWidgetManager: AppWidgetManager
    ) {
        // Any style other than 2, including the default 0 when the extra is missing, returns
        // before the stored position changes.
        val layout = intent.getIntExtra(EXTRA_LAYOUT_STYLE, 0)
        if (layout != 2) return
        DebugLog.info(getLogTag(), "handClickByKcb(),appWidgetId=$appWidgetId")
        if (isNext) {
            // The position is stored per appWidgetId in shared preferences, so arrows on one
            // instance leave other instances unchanged.
            MySharePrefUtil.updateKcb02Pos(true, appWidgetId)
        } else {
            MySharePrefUtil.updateKcb02Pos(false, appWidgetId)
        }
        // Telling the manager the collection's data changed makes the list view's RemoteViews
        // factory reload, which is how the new stored position reaches the screen; no full redraw
        // is done.
        appWidgetManager.notifyAppWidgetViewDataChanged(
            appWidgetId,
            R.id.layout_widget_4x2_k_02_lv
        )
    }

    private fun openKcbItem(intent: Intent, context: Context) {
        //处理事件点击
        val extraString = intent.getStringExtra(EXTRA_ITEM_CLICK_DATA) ?: return
        // The extra must be a decimal Long string, since toLong throws on anything else; a missing
        // extra returns earlier through the elvis.
        val itemId = extraString.toLong()
        val intentToMain = MainActivity.createKcbHomeIntent(context,itemId)
        // The context given to a broadcast receiver is not an Activity, so starting an activity
        // from it needs FLAG_ACTIVITY_NEW_TASK.
        intentToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intentToMain)
    }

    private fun openMatterWidget(intent: Intent, context: Context){
        // A missing id extra defaults to 0, and that 0 is passed on to createMatterListIntent.
        val appWidgetId=intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val matterIntent= MainActivity.createMatterListIntent(context, appWidgetId)
        matterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(matterIntent)
    }

    private fun openClockInWidget(intent: Intent, context: Context){
        // Same flow as openMatterWidget, but the id goes to createClockInListIntent; a missing id
        // extra is again passed on as 0.
        val appWidgetId=intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val matterIntent= MainActivity.createClockInListIntent(context, appWidgetId)
        matterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(matterIntent)
    }

}
