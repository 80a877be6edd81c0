/*
 * Base broadcast receiver for the app's home-screen widgets. Its companion sends explicit
 * broadcasts to the concrete widget classes, and onReceive routes the three custom actions to
 * empty hooks that subclasses override. Per-widget data, either a category or a center event, is
 * kept in two places: the widget's options Bundle and one JSON file that maps each widget id to a
 * JSON string. Loads try options first and fall back to the file. Save methods write both copies,
 * onDeleted removes deleted ids from the file, and all file work runs on Dispatchers.IO inside
 * suspend functions that subclasses call from a coroutine.
 */
package cn.yq.days.assembly

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.yq.days.base.AppConstants
import cn.yq.days.db.EventManager
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.RemindEvent
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import java.lang.reflect.Type
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 小部件基类
 */
open class BaseDaysAppWidget : AppWidgetProvider(), NetWordRequest {
    /**
     * Constants and static senders shared by all widget classes. widgetSavePath is a val, so the
     * external files path is read once, when the companion is first initialised.
     */
    companion object {
        //外存储上的文件路径
        private val widgetSavePath = PathUtils.getExternalAppFilesPath()+"/widgetSave.data"
        //中心事件的Intent-extra键值
        const val EXTRA_REMIND_EVENT = "EXTRA_REMIND_EVENT"

        //置顶事件发生变化的Action
        const val ACTION_EVENT_TOP_CHANGE = "cn.yq.days.event_top_change"
        //用户点击选择了事件的Action
        const val ACTION_EVENT_CHOICE = "cn.yq.days.event_choice"

        //照片小部件发生变化的Action（一般来说是应用中切换了背景图片）
        const val ACTION_PICTURE_WIDGET_CHANGE = "cn.yq.days.picture_widget_change"

        /**
         * Gives handWidgetDelete, loadWidgetInfoFromFile and saveWidgetInfoToFile the same file
         * path, so they all work on one shared id-to-JSON map.
         */
        fun getSavePath():String{
            return widgetSavePath
        }

        /**
         * Builds the path of the debug record file written by saveOnUpdateInfo. If PathUtils
         * throws or returns a blank path, the directory comes from the application context's
         * getExternalFilesDir(null).
         */
        private fun getOnUpdatePath():String{
            var externalAppFilesPath:String? = try {
                PathUtils.getExternalAppFilesPath()
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
            if (externalAppFilesPath.isNullOrBlank())
                externalAppFilesPath = AppConstants.context.getExternalFilesDir(null)?.absolutePath
            return "$externalAppFilesPath/path_widget_on_update.data"
        }

        /**
         * 发送置顶事件发生变化的广播
         * @param context context
         * @param remindEvent 新的置顶事件，为null则表示没了置顶事件（从无到有、从有到无）
         * @param appWidgetId 相应小部件的id
         */
        fun sendEventTopChange(context: Context, remindEvent: RemindEvent?, appWidgetId: Int = -1) {
            //各种小部件
            val intent = Intent(context, DaysAppWidget2x2Event::class.java)
            // Each of the four widget classes gets its own explicit Intent with the same action
            // and id. The Intent carries only the action and the id, so each receiver has to look
            // up the new top event itself. The default id -1 addresses no single widget.
            intent.action=ACTION_EVENT_TOP_CHANGE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
            context.sendBroadcast(intent)

            val intent2 = Intent(context, DaysAppWidget2x2Style2::class.java)
            intent2.action=ACTION_EVENT_TOP_CHANGE
            intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
            context.sendBroadcast(intent2)

            val intent3 = Intent(context, DaysAppWidget3x2Event::class.java)
            intent3.action=ACTION_EVENT_TOP_CHANGE
            intent3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
            context.sendBroadcast(intent3)

            val intent4 = Intent(context, DaysAppWidget3x2List::class.java)
            intent4.action=ACTION_EVENT_TOP_CHANGE
            intent4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
            context.sendBroadcast(intent4)
        }
        /**
         * 发送置顶事件选中事件的广播（点击小部件中的某个事件文件夹中的某个事件时）
         * @param context context
         * @param remindEvent 选中的事件
         * @param appWidgetId 相应小部件的id
         */
        fun sendEventChoice(context: Context, remindEvent: RemindEvent, appWidgetId: Int) {
            //各种小部件
            val intent = Intent(context, DaysAppWidget2x2Event::class.java)
            intent.action=ACTION_EVENT_CHOICE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
            // The event travels as a Gson JSON string under EXTRA_REMIND_EVENT. onReceive parses
            // it back with the same Gson instance and drops the broadcast if parsing fails. This
            // action goes to three widget classes only.
            intent.putExtra(EXTRA_REMIND_EVENT, MyGsonUtil.getGson().toJson(remindEvent))
            context.sendBroadcast(intent)

            val intent2 = Intent(context, DaysAppWidget2x2Style2::class.java)
            intent2.action=ACTION_EVENT_CHOICE
            intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
            intent2.putExtra(EXTRA_REMIND_EVENT, MyGsonUtil.getGson().toJson(remindEvent))
            context.sendBroadcast(intent2)

            val intent3 = Intent(context, DaysAppWidget3x2Event::class.java)
            intent3.action=ACTION_EVENT_CHOICE
            intent3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
            intent3.putExtra(EXTRA_REMIND_EVENT, MyGsonUtil.getGson().toJson(remindEvent))
            context.sendBroadcast(intent3)
        }

        /**
         * 一般用于在应用内切换了和背景有关的属性（如透明度、背景类型，纯色背景、内存中的图片背景）
         * @param context context
         */
        fun sendPictureWidgetChange(context: Context, appWidgetId: Int = 0) {
            //同时发送置顶事件发生变化的广播
            sendEventTopChange(context,null)

            // By this point the top-change broadcast has already gone out with id -1, so event
            // widgets refresh too. The two picture widget classes then get the picture action with
            // the given id, which defaults to 0.
            val intent = Intent(context, DaysAppWidgetPic2x2::class.java)
            intent.action = ACTION_PICTURE_WIDGET_CHANGE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            context.sendBroadcast(intent)

            val intent2 = Intent(context, DaysAppWidgetPic3x2::class.java)
            intent2.action = ACTION_PICTURE_WIDGET_CHANGE
            intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            context.sendBroadcast(intent2)
        }
    }

    /**
     * Simple name of the runtime subclass, so log lines from the shared code show which widget
     * class wrote them.
     */
    val logTag = javaClass.simpleName

    /**
     * super.onReceive runs first, so the standard AppWidgetProvider callbacks such as onUpdate and
     * onDeleted still dispatch. The custom actions are handled afterwards. A broadcast with no
     * action returns at the when, and any other action matches no branch.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null || intent == null) {
            Log.i(logTag, "onReceive context || intent is null")
            return
        }

        when (intent.action ?: return) {
            ACTION_EVENT_TOP_CHANGE -> onEventTopChange(context, intent)
            ACTION_PICTURE_WIDGET_CHANGE -> {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                onPictureWidgetChange(context, intent, appWidgetId)
            }

            ACTION_EVENT_CHOICE -> {
                val remindEventStr = intent.getStringExtra(EXTRA_REMIND_EVENT)
                // A missing extra and malformed JSON both end as null, and the broadcast is then
                // logged and dropped before any hook runs.
                val remindEvent:RemindEvent? = try {
                    if (remindEventStr == null)
                        null
                    else
                        MyGsonUtil.getGson().fromJson(remindEventStr, object : TypeToken<RemindEvent>() {}.type)
                }catch (e:Exception){
                    null
                }
                if (remindEvent == null) {
                    Log.i(logTag, "onReceive ACTION_EVENT_CHOICE event is null")
                    return
                }

                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                // Only an id equal to -1 stops here. Any other value, including the default from
                // getIntExtra, is passed on to onEventChoice.
                if (appWidgetId == -1) {
                    Log.i(logTag, "onReceive ACTION_EVENT_CHOICE appWidgetId == -1")
                    return
                }

                onEventChoice(context, intent, remindEvent, appWidgetId)
            }
        }
    }


    /**
     * 小部件中的事件为置顶时，置顶事件发生变化，一般会发送此Action消息，
     * 接收到此Action时，小部件可获取新置顶的事件并更新显示
     */
    protected open fun onEventTopChange(context: Context, intent: Intent) {

    }

    /**
     * 照片小部件发生变化时，一般会发送此Action消息，
     * 此方法一般用于内存图片背景的小部件，可能每个小部件对应不同的背景图片，
     * 所以收到通知后，需要根据[appWidgetId]加载对应的背景、更新显示
     */
    protected open fun onPictureWidgetChange(context: Context, intent: Intent, appWidgetId:Int) {

    }

    /**
     * 用户点击选择了事件
     */
    protected open fun onEventChoice(context: Context, intent: Intent, remindEvent: RemindEvent, appWidgetId:Int) {

    }

    /**
     * The ids are logged as JSON before the null-or-empty check. The file cleanup then runs in a
     * GlobalScope coroutine, so onDeleted returns before the save file is rewritten.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Log.i(logTag, "onDeleted>>>>>>>>>" + MyGsonUtil.getGson().toJson(appWidgetIds))
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        GlobalScope.launch(Dispatchers.Main) {
            handWidgetDelete(appWidgetIds)
        }
    }

    /**
     * 删除已保存的小部件数据
     */
    protected suspend fun handWidgetDelete(appWidgetIds: IntArray) {
        // Read, modify and write on the IO dispatcher. A missing file, empty content or an empty
        // map ends without writing, and any read, parse or write error is logged and swallowed.
        withContext(Dispatchers.IO) {
            val filePath = getSavePath()
            if (!FileUtils.isFileExists(filePath)) return@withContext
            try {
                val oldSaveStr = FileIOUtils.readFile2String(filePath)
                if (oldSaveStr.isNullOrEmpty()) {
                    Log.i(logTag, "handWidgetDelete saveJsonStr is null")
                    return@withContext
                }

                //反序列化原来的信息值
                val oldMap:MutableMap<Int, String?>? = MyGsonUtil.getGson().fromJson(oldSaveStr, object : TypeToken<HashMap<Int, String?>>() {}.type)
                if (oldMap.isNullOrEmpty()) {
                    return@withContext
                }
                //删除一个或多个
                appWidgetIds.forEach {
                    // remove ignores ids that are not in the map. Example: a stored map {5:"a",
                    // 7:"b"} with deleted ids [7, 9] is written back as {5:"a"}.
                    oldMap.remove(it)
                }
                //保存回文件
                FileIOUtils.writeFileFromString(getSavePath(), MyGsonUtil.getGson().toJson(oldMap))
            } catch (e: Exception) {
                Log.i(logTag, "handWidgetDelete>>>>>error>>>>" + e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * 从文件中加载保存的小部件关联的某个数据
     */
    @Suppress("UNCHECKED_CAST")
    protected suspend fun <E> loadWidgetInfoFromFile(widgetID:Int,type: Type):E? {
        // Decoding happens in two steps. First the whole file is parsed into an id-to-string map,
        // then only this widget's string is parsed with the caller's Type.
        return withContext(Dispatchers.IO) {
            val filePath = getSavePath()
            if (!FileUtils.isFileExists(filePath)) return@withContext null

            try {
                val oldSaveStr = FileIOUtils.readFile2String(filePath)
                if (oldSaveStr.isNullOrEmpty()) {
                    Log.i(logTag, "loadWidgetInfoFromFile saveJsonStr is null")
                    return@withContext null
                }

                //反序列化原来的信息值
               val widgetInfoMap:MutableMap<Int, String?> = MyGsonUtil.getGson().fromJson(oldSaveStr, object : TypeToken<HashMap<Int, String?>>() {}.type)
                //取出当前小部件数据
                val categoryStr = widgetInfoMap[widgetID]
                // An empty string, which saveWidgetInfoToFile stores for null data, returns null
                // just as a missing id does.
                if (categoryStr.isNullOrEmpty()) {
                    Log.i(logTag, "loadWidgetInfoFromFile str is null")
                    return@withContext null
                }

                return@withContext GsonUtils.fromJson(categoryStr,type)
            } catch (e: Exception) {
                Log.i(logTag, "loadWidgetInfoFromFile>>>>>error>>>>" + e.message)
                e.printStackTrace()
                return@withContext null
            }
        }

    }

    /**
     * 加载保存的小部件分类信息（先从widget-options中获取，没有则从文件保存中获取）
     */
    protected suspend fun loadWidgetRemindCategory(appWidgetManager:AppWidgetManager,appWidgetId: Int): RemindCategory?{
        // Options store the category under the literal key KEY_OPTIONS_CATEGORY, the same key
        // saveWidgetCategory writes. A non-null parse result returns at once and the file is not
        // read.
        val categoryType = object : TypeToken<RemindCategory>() {}.type
        //先尝试从widgetOptions中获取
        val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val optionCategoryStr = widgetOptions.getString("KEY_OPTIONS_CATEGORY")
        val widgetOptionCategory:RemindCategory? = if (optionCategoryStr == null)null else MyGsonUtil.getGson().fromJson(optionCategoryStr,categoryType)
        if (widgetOptionCategory != null) return widgetOptionCategory

        //如果前面没有获得，再从文件保存中加载
        return loadWidgetInfoFromFile(appWidgetId,categoryType)
    }

    /**
     * 加载保存的小部件关联的中心事件数据（先从widget-options中获取，没有则从文件保存中获取）
     */
    protected suspend fun loadWidgetRemindEvent(appWidgetManager:AppWidgetManager,appWidgetId: Int): RemindEvent?{
        // Options are tried first. If they give nothing, the file copy is checked against the
        // database by uuid. If the event still exists there, it is written back into options so
        // later calls are served from options.
        val categoryType = object : TypeToken<RemindEvent>() {}.type
        //先尝试从widgetOptions中获取
        val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val optionRemindEventStr = widgetOptions.getString(EXTRA_REMIND_EVENT)
        var widgetOptionRemindEvent:RemindEvent? = try {
            if (optionRemindEventStr == null) null else MyGsonUtil.getGson().fromJson(optionRemindEventStr, categoryType)
        } catch (e: Exception) {
            null
        }

        // dataFrom only feeds the debug log. It ends as "options", "file" (file copy kept, or
        // event treated as deleted) or "database" (database row returned).
        var dataFrom = "options"
        if (widgetOptionRemindEvent == null) {
            //如果前面没有获得，再从文件保存中加载
            widgetOptionRemindEvent = loadWidgetInfoFromFile(appWidgetId,RemindEvent::class.java)
            if (widgetOptionRemindEvent != null) {
                dataFrom = "file"
                //非空，需要重新保存到options中
                //事件的uuid可能为空，所以这里需要检测一下
                val eventUuid = widgetOptionRemindEvent.uuid
                // An event without a uuid cannot be looked up, so it is logged, reported and
                // returned exactly as read from the file.
                if (!StringHelper.isNotEmptyText(eventUuid)) {
                    DebugLog.error(logTag, "loadWidgetRemindEvent(),从文件中取出的事件ID为空")
                    try {
                        FailStatReporter.reportError("文件读取时,事件的uuid为空,evt=$widgetOptionRemindEvent", "事件的uuid为空_读取")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    //再次从数据库中加载，如果能读到则说明存在事件ID，否则视为被删除了
                    val existEvent = withContext(Dispatchers.IO) { EventManager.get().getByID(eventUuid) }
                    if (existEvent != null) {
                        dataFrom = "database"
                    }

                    // The database row replaces the file copy. A null result means the event is
                    // treated as deleted, so the method returns null and options are left
                    // untouched.
                    widgetOptionRemindEvent = existEvent
                }

                //重新保存值到options中
                if (widgetOptionRemindEvent != null) {
                    // Options are fetched again and only the event key is changed.
                    // updateAppWidgetOptions stores the Bundle and notifies the provider through
                    // the options-changed callback.
                    val newOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
                    newOptions.putString(EXTRA_REMIND_EVENT, MyGsonUtil.getGson().toJson(widgetOptionRemindEvent))
                    //这里不刷新界面，由调用方自己刷新
                    appWidgetManager.updateAppWidgetOptions(appWidgetId, newOptions)
                }
            }
        }

        if (AppConstants.isDebug)
            DebugLog.debug(logTag, "loadWidgetRemindEvent(),uuid=${widgetOptionRemindEvent?.uuid},dataFrom=$dataFrom")

        return widgetOptionRemindEvent;
    }


    /**
     * 保存小部件分类（保存到小部件options和(id->value)文件保存中）
     * @param manager manager
     * @param appWidgetId widgetId
     * @param category 分类信息
     */
    protected suspend fun saveWidgetCategory(manager: AppWidgetManager, appWidgetId: Int, category:RemindCategory) {
        //分别保存两份，一份保存在options中，一份保存在文件中
        val newOptions: Bundle = manager.getAppWidgetOptions(appWidgetId)
        // A failure to update options is swallowed, so the file copy is still written. The file
        // keeps one slot per widget id, the same slot saveWidgetEvent writes, so whichever of the
        // two runs last decides what the file holds for that id.
        try {
            newOptions.putString("KEY_OPTIONS_CATEGORY", MyGsonUtil.getGson().toJson(category))
            manager.updateAppWidgetOptions(appWidgetId, newOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        saveWidgetInfoToFile(appWidgetId, category)
    }

    /**
     * 保存小部件关联的中心事件数据
     * @param manager manager
     * @param appWidgetId widgetId
     * @param event 中心事件值
     */
    protected suspend fun saveWidgetEvent(manager: AppWidgetManager, appWidgetId: Int, event: RemindEvent?) {
        //分别保存两份，一份保存在options中，一份保存在文件中
        val newOptions: Bundle = manager.getAppWidgetOptions(appWidgetId)
        try {
            // A null event is stored in options as an empty string. On load, Gson parses that
            // empty string to null, so loadWidgetRemindEvent falls back to the file, where the
            // same widget's slot also holds an empty string.
            newOptions.putString(EXTRA_REMIND_EVENT, if(event == null)"" else MyGsonUtil.getGson().toJson(event))
            manager.updateAppWidgetOptions(appWidgetId, newOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //保存数据前先检测数据的合法性
        if (event != null) {
            // An event with an empty uuid is still saved. The report only records it, and a
            // failure while reporting cannot stop the save.
            if (StringHelper.isEmptyText(event.uuid)) {
                try { FailStatReporter.reportError("文件保存时,事件的uuid为空,evt=${MyGsonUtil.getGson().toJson(event)}", "事件的uuid为空_写入") } catch (e: Exception) { e.printStackTrace() }
            }
        }
        //如果有保存的事件则用上保存的数据，否则用默认值标识
        saveWidgetInfoToFile(appWidgetId, event)
    }

    /**
     * 保存小部件关联的指定数据到文件中
     * @param appWidgetId widgetId
     * @param data 值
     * @return 文件是否成功保存
     */
    protected suspend fun saveWidgetInfoToFile(appWidgetId: Int, data: Any?): Boolean {
        //修改之前先加载已保存的数据，保存时再把其中的一份覆盖
        //耗时的文件读写操作放到后台线程
        return withContext(Dispatchers.IO) {
            // Any existing entries are kept, and only this widget's entry is overwritten.
            val saveFilePath = getSavePath()
            var oldMap:MutableMap<Int, String?>? = null

            try {
                if (FileUtils.isFileExists(saveFilePath)) {
                    val saveJsonStr = FileIOUtils.readFile2String(saveFilePath)
                    //反序列化原来的信息值
                    if (!saveJsonStr.isNullOrEmpty())
                        oldMap = MyGsonUtil.getGson().fromJson(saveJsonStr, object : TypeToken<HashMap<Int, String?>>() {}.type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A missing, empty or unparsable file, or an empty map, all start a new HashMap. A
            // corrupt file is therefore replaced by a map holding only this widget's entry.
            if (oldMap.isNullOrEmpty()) oldMap = HashMap()

            //保存当前值
            try {
                // The value of this try is the method's result: the Boolean from
                // writeFileFromString on success, or false if serialising or writing throws.
                // Example: a stored file {"3":"x"} with appWidgetId 5 and null data is written as
                // {"3":"x","5":""}, because Gson writes the Int keys as JSON strings.
                val newJsonStr = if (data == null) "" else MyGsonUtil.getGson().toJson(data)
                oldMap[appWidgetId] = newJsonStr
                FileIOUtils.writeFileFromString(getSavePath(), MyGsonUtil.getGson().toJson(oldMap))
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * 保存一个自定义信息到文件中，用于供开发者定位调试小部件onUpdate调用问题
     */
    protected suspend fun saveOnUpdateInfo(name:String,appWidgetIds: IntArray) {
        //只在调试模式下才想存储记录
        if (!AppConstants.isDebug) return

        // Stores a rolling JSON list of onUpdate records in debug builds only. Each record holds
        // the caller's name, the formatted current time and the ids as JSON.
        withContext(Dispatchers.IO) {
            try {
                val time=TimeUtils.date2String(Date())
                val newValueJson = "onUpdate>>name = $name   time = $time    ids = ${MyGsonUtil.getGson().toJson(appWidgetIds)}"
                var oldArray: MutableList<String> = ArrayList()
                var newArray: MutableList<String> = ArrayList()
                //读取文件
                val onUpdatePath = getOnUpdatePath()
                var tempStr: String?
                if (FileUtils.isFileExists(onUpdatePath)) {
                    tempStr = FileIOUtils.readFile2String(onUpdatePath)
                    if (!tempStr.isNullOrEmpty()) {
                        try {
                            oldArray = MyGsonUtil.getGson().fromJson(tempStr, object : TypeToken<List<String?>?>() {}.type)
                            // At most the last 10 older records are kept before the new one is
                            // added, so the file holds up to 11. Example: 15 stored records give
                            // subList(5, 15), ten records, and the new line makes eleven.
                            if (oldArray.size > 10) {
                                oldArray = oldArray.subList(oldArray.size - 10, oldArray.size)
                            }
                        } catch (e: Exception) {
                            // A parse failure leaves oldArray as the empty list created above, so
                            // the file restarts with only the new record.
                            e.printStackTrace()
                        }
                    }
                }
                // The records are copied into a new list, and the new record is added to that copy
                // rather than to oldArray, which may be a subList view.
                newArray.addAll(oldArray)
                //添加新数据
                newArray.add(newValueJson)

                //保存到文件
                FileIOUtils.writeFileFromString(onUpdatePath, MyGsonUtil.getGson().toJson(newArray))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Builds a stat record from the enum constant's name and the target. A null or empty page
     * falls back to the fully qualified name of the runtime widget class. Each optional parameter
     * object is stored as Gson JSON only when it is non-null.
     */
    protected fun makePageCenterSR(action: StatActionType, target:String, page:String? = null, actionParamObj:Any?=null, pageParamsObj:Any? = null): StatRecord {
        return StatRecord.getNewInstance().apply {
            this.action = action.name
            this.target = target
            this.page = if(!page.isNullOrEmpty())page else this@BaseDaysAppWidget.javaClass.name
            if (actionParamObj != null)
                actionParams = MyGsonUtil.getGson().toJson(actionParamObj)
            if (pageParamsObj != null)
                this.pageParams = MyGsonUtil.getGson().toJson(pageParamsObj)
        }
    }

}
