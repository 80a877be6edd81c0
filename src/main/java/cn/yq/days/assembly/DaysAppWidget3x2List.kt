/*
 * Runs a home-screen list widget that shows the events of one reminder category at a time and lets
 * the user step between categories with left and right arrows. Each refresh path (onUpdate,
 * onEventTopChange and the arrow broadcasts routed by onReceive) loads categories and events on
 * the IO dispatcher, moves the first pinned event to the front and appends a placeholder "new
 * event" row. It then hands that list to WidgetRemoteViewsService keyed by widget id and rebuilds
 * the RemoteViews with theme, arrow visibility and click PendingIntents. Each widget's category is
 * stored with saveWidgetCategory and read back with loadWidgetRemindCategory, so later refreshes
 * keep the chosen category.
 */
package cn.yq.days.assembly

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.EventCreateActivity
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.fragment.CategoryLstFragment
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.RemindEvent
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MyGsonUtil
import com.google.gson.reflect.TypeToken
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.upload.RecordUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Taps never open screens directly: arrows and rows fire broadcasts back to this provider, and
 * onReceive dispatches them by action.
 */
class DaysAppWidget3x2List : BaseDaysAppWidget(), NetWordRequest {


    //目录左右切换  Action
    companion object {

        //目录切换
        const val ACTION_CATEGORY_LEFT_CLICK: String = "cn.yq.days.category_left_click"
        /**
         * Arrow broadcasts carry the id of the category shown when they were built, under
         * KEY_CURR_CATEGORY_ID; for the "all" category the extra is left out.
         */
        const val ACTION_CATEGORY_RIGHT_CLICK: String = "cn.yq.days.category_right_click"

        const val KEY_OPTIONS_CATEGORY = "KEY_OPTIONS_CATEGORY"

        //点击事件  ACTION
        const val ACTION_ITEM_CLICK = "cn.yq.days.item_click"

        //点击的分类项 ID
        const val KEY_CURR_CATEGORY_ID = "key_curr_category_id"

        //点击的事件项 json 数据
        const val KEY_EVENT_EXTRA = "key_event_extra"

        //新建事件title
        const val NEW_EVENT_TITLE = "新建事件"

        /**
         * 创建新添加的事件提示
         *
         * @param categoryId 要添加新事件的分类id
         *
         */
        fun createNewEvent(categoryId: String? = null): RemindEvent {
            // handleItemClick tells this placeholder from real events only by its title, so the
            // title must stay NEW_EVENT_TITLE for the add row to open the create screen.
            val event = RemindEvent.createInstance(NEW_EVENT_TITLE, 0L, 0, 0)
            // A null id stands for the "all" category; createCreateIntent later receives this id,
            // so the new event lands in the category being viewed.
            event.categoryId = categoryId
            return event
        }
    }

    /**
     * A failing query is logged and treated as an empty table, so the result always holds at least
     * the "all" entry.
     */
    private suspend fun loadCategories(): List<RemindCategory> = withContext(Dispatchers.IO) {
        val categorys = try {
            RemindCategoryDao.get().all
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val tmpList = mutableListOf<RemindCategory>()
        if (categorys != null) {
            tmpList.addAll(categorys)
        }

        //从数据库中未找到本地全部标识,创建本地全部用作查询当前目录下（新）的事件列表
        val allCategory = tmpList.find { it.categoryName == "全部" && it.categoryId.isNullOrEmpty() }
        if(allCategory==null){
            tmpList.add(0,CategoryLstFragment.createAllCategory())
        }
        tmpList
    }

    /**
     * A null or empty id means "all", so every event is loaded; otherwise only that category's
     * events. Returns null when the query throws, and callers turn that into an empty list.
     */
    private suspend fun loadCategoryEvents(category: RemindCategory): List<RemindEvent>? = withContext(Dispatchers.IO) {
        try {
            if (!category.categoryId.isNullOrEmpty()) {
                EventManager.get().getLstByCategoryId(category.categoryId)
            } else {
                EventManager.get().all
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

     /**
      * Expects eventList already ordered and the arrow flags computed by the caller. The category
      * is stored before any drawing, so a later refresh shows this category even if a step below
      * throws.
      */
     private suspend fun updateWidgetList(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, eventList: List<RemindEvent>, curCategory: RemindCategory, existLeftCategory: Boolean = true, existRightCategory: Boolean = true) {
        saveWidgetCategory(appWidgetManager,appWidgetId,curCategory)
        val localDataSource = mutableListOf<RemindEvent>()
        if(eventList.isNotEmpty()){
            localDataSource.addAll(eventList)
        }
        val addNewEvent = createNewEvent(curCategory.categoryId)
        // The placeholder is always the last row, so the list is never empty and first() below
        // cannot throw. Example: two events give three rows, the third titled "新建事件".
        localDataSource.add(addNewEvent)
        // Rows are set on the service for this widget id before the data-changed notification, so
        // the reload it triggers sees the new rows.
        WidgetRemoteViewsService.setDataSource2(appWidgetId,localDataSource,curCategory.categoryId,"updateAppWidget3x2List()")

        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.layout_widget_3x2_list_v)
        val appWidgetRemoteViews = RemoteViews(context.packageName, R.layout.layout_widget_3x2_list)
        appWidgetRemoteViews.setTextViewText(R.id.layout_widget_3x2_list_category_title_tv, curCategory.categoryName)

        // The theme follows the first row's brandName: the pinned event if there is one, otherwise
        // the first event, or the placeholder when the category is empty.
        val firstEvent = localDataSource.first()
        val eventTheme = ThemeFactory.INSTANCE.getThemeByForm(firstEvent.brandName)
        appWidgetRemoteViews.setInt(R.id.layout_widget_3x2_list_category_ll, "setBackgroundResource", eventTheme.widgetCategoryTopBg)
        appWidgetRemoteViews.setInt(R.id.layout_widget_3x2_list_ll, "setBackgroundResource", eventTheme.widgetCategoryBottomBg)

        appWidgetRemoteViews.setImageViewResource(R.id.layout_widget_3x2_list_flag_iv,eventTheme.widgetBgFlag)
        if (existLeftCategory) {
            appWidgetRemoteViews.setViewVisibility(R.id.layout_widget_3x2_list_category_left_iv, View.VISIBLE)
            // Explicit broadcast to this provider; onReceive sends it to handleCategoryChange with
            // the left direction.
            val intentClickLeftCategoryChange = Intent(context, DaysAppWidget3x2List::class.java)
            intentClickLeftCategoryChange.action = ACTION_CATEGORY_LEFT_CLICK
            intentClickLeftCategoryChange.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Without the extra, handleCategoryChange finds the current position by the name "全部"
            // instead of by id.
            if(!curCategory.categoryId.isNullOrEmpty()){
                intentClickLeftCategoryChange.putExtra(KEY_CURR_CATEGORY_ID, curCategory.categoryId)
            }
            // Both arrows use appWidgetId as request code but differ in action, so they stay
            // separate PendingIntents. FLAG_UPDATE_CURRENT replaces the extras on each redraw,
            // keeping the carried category id current.
            appWidgetRemoteViews.setOnClickPendingIntent(
                R.id.layout_widget_3x2_list_category_left_iv,
                PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    intentClickLeftCategoryChange,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift at
            // the first or last category.
            appWidgetRemoteViews.setViewVisibility(R.id.layout_widget_3x2_list_category_left_iv, View.INVISIBLE)
        }
        if (existRightCategory) {
            appWidgetRemoteViews.setViewVisibility(R.id.layout_widget_3x2_list_category_right_iv, View.VISIBLE)
            val intentClickRightCategoryChange =
                Intent(context, DaysAppWidget3x2List::class.java)
            intentClickRightCategoryChange.action = ACTION_CATEGORY_RIGHT_CLICK
            intentClickRightCategoryChange.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            if(!curCategory.categoryId.isNullOrEmpty()){
                intentClickRightCategoryChange.putExtra(KEY_CURR_CATEGORY_ID, curCategory.categoryId)
            }

            appWidgetRemoteViews.setOnClickPendingIntent(
                R.id.layout_widget_3x2_list_category_right_iv,
                PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    intentClickRightCategoryChange,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        } else {
            appWidgetRemoteViews.setViewVisibility(R.id.layout_widget_3x2_list_category_right_iv, View.INVISIBLE)
        }

        //设置RemoteViewsService适配器 --- 设置RemoteViewsService相关数据信息
        val intentService  = Intent(context, WidgetRemoteViewsService::class.java)
        intentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Encoding the intent, including the widget id extra, into its data URI makes intents for
        // different widgets unequal, so each widget gets its own adapter instead of sharing one.
        intentService.data = Uri.parse(intentService.toUri(Intent.URI_INTENT_SCHEME)) //这一步是为了使Intent更独立
        // Added after the URI is built, so the URI holds only the widget id and the category
        // travels as an ordinary extra.
        intentService.putExtra("CATEGORY_ID", curCategory.categoryId)

        appWidgetRemoteViews.setRemoteAdapter(R.id.layout_widget_3x2_list_v,intentService)

        //action为项目点击事件   PendingIntent里面存放Intent信息以便点击后处理
        val actionItemClickIntent = Intent(context, DaysAppWidget3x2List::class.java)
        // handleItemClick returns early unless the merged intent carries KEY_EVENT_EXTRA, which
        // only a row's fill-in intent can supply; this template contributes the action and widget
        // id.
        actionItemClickIntent.action = ACTION_ITEM_CLICK
        actionItemClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        appWidgetRemoteViews.setPendingIntentTemplate(
            R.id.layout_widget_3x2_list_v,
            PendingIntent.getBroadcast(
                context,
                appWidgetId,
                actionItemClickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // Replaces the widget's whole view state, which is why every view and click intent is set
        // again on each refresh.
        appWidgetManager.updateAppWidget(appWidgetId, appWidgetRemoteViews)
    }

    /**
     * Finds the neighbour from the category id carried by the tapped arrow, not from the stored
     * category. It loads that neighbour's events, stores it for the widget and redraws inline. The
     * work runs on GlobalScope, so the broadcast returns before it completes.
     */
    private fun handleCategoryChange(context: Context, intent: Intent, isGotoLeftCategoryChange: Boolean = true) {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        Log.i(logTag, "handCategoryChangeClick widgetId = $appWidgetId ")
        // -1 is the getIntExtra default, meaning the broadcast carried no widget id.
        if (appWidgetId == -1) return
        val scopeDefault = GlobalScope

        scopeDefault.launch(Dispatchers.Main) {
            // Statistics are wrapped so a failure in recording never blocks the switch.
            try{
                // The category stored before the switch, used only as the stats parameter.
                val widget = loadWidgetRemindCategory(AppWidgetManager.getInstance(context),appWidgetId)
                RecordUploader.addToDB(
                    makePageCenterSR(
                        StatActionType.click,
                        if(isGotoLeftCategoryChange) "事件列表上一分类_button" else "事件列表下一分类_button",
                        pageParamsObj = mapOf("type" to widget?.categoryName)))
                if(isGotoLeftCategoryChange){
                    FailStatReporter.addEvent("321_widget", "321_widget_last_click")
                }else{
                    FailStatReporter.addEvent("321_widget", "321_widget_next_click")
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            val categoryList = loadCategories()

            val currCategoryId = intent.getStringExtra(KEY_CURR_CATEGORY_ID)
            //当前页面的index
            val curCategoryIndex = if(!currCategoryId.isNullOrEmpty()){
                categoryList.indexOfFirst { it.categoryId == currCategoryId }
            } else{
                categoryList.indexOfFirst { it.categoryName == "全部"}
            }

            // Left takes index - 1 and right takes index + 1; past either end the result is null
            // and the tap does nothing. Example with size 3: index 0 left gives null, index 2
            // right gives null, and index -1 right gives the first entry.
            val currentCategory:RemindCategory? = if(isGotoLeftCategoryChange){
                if(curCategoryIndex>0) {
                    categoryList[curCategoryIndex -1]
                } else null
            }else{
                if(curCategoryIndex+1< categoryList.size){
                    categoryList[curCategoryIndex + 1]
                }else null
            }
            if(currentCategory==null) return@launch// 不存在向左向右的情况时，不执行任何操作

            // Same lookup as loadCategoryEvents; a throwing query becomes an empty list.
            val eventList = (withContext(Dispatchers.IO){
                try {
                    if(!currentCategory.categoryId.isNullOrEmpty()) {
                        EventManager.get().getLstByCategoryId(currentCategory.categoryId)
                    }else EventManager.get().all
                } catch (e:Exception){ null }
            } ?: emptyList()) as MutableList<RemindEvent>


            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Stored before redrawing so the next onUpdate or onEventTopChange keeps showing the
            // category switched to.
            saveWidgetCategory(appWidgetManager,appWidgetId,currentCategory)


            //将置顶事件放置第一个位置
            val topEventIndex = eventList.indexOfFirst { it.isTopEvent }
            if(topEventIndex!=-1){
                val topEvent = eventList[topEventIndex]
                eventList.removeAt(topEventIndex)
                eventList.add(0,topEvent)
            }

            val localDataSource = mutableListOf<RemindEvent>()
            localDataSource.addAll(eventList)
            val addNewEvent = createNewEvent(currentCategory.categoryId)
            localDataSource.add(addNewEvent)

            // Same row order as updateWidgetList: events first, placeholder last.
            WidgetRemoteViewsService.setDataSource2(appWidgetId, localDataSource,currentCategory.categoryId,"handCategoryChangeClick()")
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.layout_widget_3x2_list_v)

            var leftCategoryState = true
            var rightCategoryState = true

            try {
                // Example: the new category at index 0 hides the left arrow; at size - 1 it hides
                // the right arrow; with one category both are hidden.
                val currIndex = if(!currentCategory.categoryId.isNullOrEmpty()) {
                    categoryList.indexOfFirst { it.categoryId == currentCategory.categoryId }
                }else {
                    categoryList.indexOfFirst { it.categoryName == currentCategory.categoryName}
                }
                leftCategoryState = currIndex != 0
                rightCategoryState = currIndex != categoryList.size - 1
            } catch (e: Exception) {
                Log.i(logTag, "handCategoryChangeClick calc leftCategoryState and rightCategoryState error =" + e.message)
                e.printStackTrace()
            }

            val appWidgetRemoteViews = RemoteViews(context.packageName, R.layout.layout_widget_3x2_list)
            // Cannot throw because the placeholder was appended above.
            val firstEvent = localDataSource.first()
            val eventTheme = ThemeFactory.INSTANCE.getThemeByForm(firstEvent.brandName)
            appWidgetRemoteViews.setInt(R.id.layout_widget_3x2_list_category_ll, "setBackgroundResource", eventTheme.widgetCategoryTopBg)
            appWidgetRemoteViews.setInt(R.id.layout_widget_3x2_list_ll, "setBackgroundResource", eventTheme.widgetCategoryBottomBg)
            appWidgetRemoteViews.setImageViewResource(R.id.layout_widget_3x2_list_flag_iv,eventTheme.widgetBgFlag)


            appWidgetRemoteViews.setTextViewText(R.id.layout_widget_3x2_list_category_title_tv, currentCategory.categoryName)
            if (leftCategoryState) {
                appWidgetRemoteViews.setViewVisibility(R.id.layout_widget_3x2_list_category_left_iv, View.VISIBLE)
                val intentClickLeftCategoryChange =
                    Intent(context, DaysAppWidget3x2List::class.java)
                intentClickLeftCategoryChange.action = ACTION_CATEGORY_LEFT_CLICK
                intentClickLeftCategoryChange.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Only null is checked here, so an empty id is still sent; handleCategoryChange
                // treats an empty extra like a missing one and searches by name.
                if(currentCategory.categoryId!=null){
                    intentClickLeftCategoryChange.putExtra(KEY_CURR_CATEGORY_ID, currentCategory.categoryId)
                }
                appWidgetRemoteViews.setOnClickPendingIntent(
                    R.id.layout_widget_3x2_list_category_left_iv,
                    PendingIntent.getBroadcast(
                        context,
                        appWidgetId,
                        intentClickLeftCategoryChange,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            } else {
                appWidgetRemoteViews.setViewVisibility(R.id.layout_widget_3x2_list_category_left_iv, View.INVISIBLE)
            }
            if (rightCategoryState) {
                appWidgetRemoteViews.setViewVisibility(R.id.layout_widget_3x2_list_category_right_iv, View.VISIBLE)
                val intentClickRightCategoryChange =
                    Intent(context, DaysAppWidget3x2List::class.java)
                intentClickRightCategoryChange.action = ACTION_CATEGORY_RIGHT_CLICK
                intentClickRightCategoryChange.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                if(currentCategory.categoryId!=null){
                    intentClickRightCategoryChange.putExtra(KEY_CURR_CATEGORY_ID, currentCategory.categoryId)
                }

                appWidgetRemoteViews.setOnClickPendingIntent(
                    R.id.layout_widget_3x2_list_category_right_iv,
                    PendingIntent.getBroadcast(
                        context,
                        appWidgetId,
                        intentClickRightCategoryChange,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            } else {
                appWidgetRemoteViews.setViewVisibility(R.id.layout_widget_3x2_list_category_right_iv, View.INVISIBLE)
            }

            // Same full replace as in updateWidgetList, with the arrows now bound to the new
            // category.
            appWidgetManager.updateAppWidget(appWidgetId, appWidgetRemoteViews)
        }
    }


    private fun handleItemClick(context: Context, intent: Intent) {
        GlobalScope.launch ( Dispatchers.Main){
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            Log.i(logTag, "handOnItemClick -> appWidgetId == $appWidgetId")
            if (appWidgetId == -1) return@launch
            val eventStr: String = intent.getStringExtra(KEY_EVENT_EXTRA)?:return@launch
            // If the JSON fails to parse, this default stays, and the tap opens the create screen
            // with no category.
            var event = createNewEvent()
            try {
                val type = object : TypeToken<RemindEvent>() {}.type
                event = MyGsonUtil.getGson().fromJson(eventStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            // Placeholder rows are recognized by title alone, matching createNewEvent.
            val isNewAdd = event.title == NEW_EVENT_TITLE

            // Read only to label the statistics below.
            val widget = loadWidgetRemindCategory(AppWidgetManager.getInstance(context),appWidgetId)
            if (isNewAdd) {
                try{
                    FailStatReporter.addEvent("321_widget", "321_widget_add_click")
                //在小部分下统计  -> 点击新建事件
                    RecordUploader.addToDB(makePageCenterSR(
                        StatActionType.click,
                        "新建事件_button",
                        pageParamsObj = mapOf("type" to widget?.categoryName)))
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // The placeholder's categoryId opens the create screen in the category the widget
                // is showing.
                val createEventIntent = EventCreateActivity.createCreateIntent(context, event.categoryId, appWidgetId)
                // NEW_TASK is needed because a broadcast receiver's context is not an activity.
                createEventIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(createEventIntent)
            } else{
                try{
                    val dateText = event.getTargetDayText()
                    //在小部分下统计  -> 点击事件
                    RecordUploader.addToDB(makePageCenterSR(
                        StatActionType.click,
                        "事件列表_item",
                        actionParamObj = mapOf("title" to event.title,"date" to dateText),
                        pageParamsObj = mapOf("type" to widget?.categoryName)))
                    FailStatReporter.addEvent("321_widget", "321_widget_item_click")
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Real events open the detail screen in MainActivity, given the decoded event and
                // the widget id.
                val detailActivityIntent  = MainActivity.createDetailIntent(context,event,appWidgetId)
                detailActivityIntent.flags  = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(detailActivityIntent)
            }
        }
    }

    /*** 当该窗口widget更新时，调用此方法 */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIdsOld: IntArray
    ) {
        // The ids passed in are ignored; every instance of this provider is re-queried and
        // refreshed.
        GlobalScope.launch(Dispatchers.Main) {
            val am = AppWidgetManager.getInstance(context)
            val appWidgetIds = am.getAppWidgetIds(ComponentName(context, DaysAppWidget3x2List::class.java))

            val className = DaysAppWidget3x2List::class.java.name
            saveOnUpdateInfo(className, appWidgetIds)

            // Loaded once and shared by all widgets in the loop to compute arrow states.
            val categoryList = loadCategories()
            for (appWidgetId in appWidgetIds) {
                try {
                    // A widget with no stored category falls back to "all", so a newly placed
                    // widget starts there.
                    val widget = loadWidgetRemindCategory(appWidgetManager,appWidgetId)?:CategoryLstFragment.createAllCategory()
                    val eventList = (loadCategoryEvents(widget) ?: emptyList()) as MutableList<RemindEvent>

                    //将置顶事件放置第一个位置
                    val topEventIndex = eventList.indexOfFirst { it.isTopEvent }
                    if(topEventIndex!=-1){
                        val topEvent = eventList[topEventIndex]
                        eventList.removeAt(topEventIndex)
                        eventList.add(0,topEvent)
                    }


                    var leftCategoryState = true
                    var rightCategoryState = true
                    try {
                        // If the stored category is no longer in the list, indexOfFirst gives -1
                        // and both arrows stay visible.
                        val currIndex = if(!widget.categoryId.isNullOrEmpty()) {
                            categoryList.indexOfFirst { it.categoryId == widget.categoryId }
                        }else {
                            categoryList.indexOfFirst { it.categoryName == widget.categoryName}
                        }
                        leftCategoryState = currIndex!= 0
                        rightCategoryState = currIndex != categoryList.size -1
                    } catch (e: java.lang.Exception) {
                        Log.i(logTag, "onUpdate calc leftCategoryState and rightCategoryState error =" + e.message)
                        e.printStackTrace()
                    }
                    // A failure for one widget is caught by the outer catch, so the loop goes on
                    // to the next widget.
                    updateWidgetList(context,appWidgetManager,appWidgetId,eventList,widget,leftCategoryState,rightCategoryState)
                } catch (e:Exception) {
                    //出错时跳过当前小部件
                }
            }
        }
    }

    /** 当最后一个该窗口小部件删除时调用该方法  */
    override fun onDisabled(context: Context) {}

    /** 当该窗口小部件第一次添加到桌面时调用  */
    override fun onEnabled(context: Context) {}

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first so standard widget broadcasts still reach onUpdate; only the three
        // custom actions are handled below.
        super.onReceive(context, intent)
        if (context == null || intent == null) {
            Log.i(logTag, "onReceive context||intent has null")
            return
        }
        when (intent.action) {
            ACTION_ITEM_CLICK -> {
                handleItemClick(context, intent)
            }
            ACTION_CATEGORY_LEFT_CLICK -> {
                handleCategoryChange(context, intent)
            }
            ACTION_CATEGORY_RIGHT_CLICK -> {
                // false selects the right direction in handleCategoryChange.
                handleCategoryChange(context, intent,false)
            }
        }
    }

    /**
     * Unlike onUpdate, widgets with no stored category are skipped rather than given the "all"
     * fallback.
     */
    override fun onEventTopChange(context: Context, intent: Intent) {
        super.onEventTopChange(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)?:return
        val appWidgetIds: IntArray =
            appWidgetManager.getAppWidgetIds(ComponentName(context, DaysAppWidget3x2List::class.java))
        GlobalScope.launch(Dispatchers.Main) {

            val categoryList = loadCategories()
            for (appWidgetId in appWidgetIds) {
                try {
                    val curCategory = loadWidgetRemindCategory(appWidgetManager,appWidgetId)

                    if (curCategory == null) {
                        Log.i(logTag, "onEventChange appWidgetId = $appWidgetId 绑定的目录信息为空 continue")
                        continue
                    }
                    Log.i(logTag, "onEventChange appWidgetId = $appWidgetId 绑定的目录信息为${curCategory.categoryName}")

                    // Same ordering and arrow calculation as onUpdate, then drawn through
                    // updateWidgetList.
                    val eventList = (loadCategoryEvents(curCategory) ?: emptyList()) as MutableList<RemindEvent>
                    //将置顶事件放置第一个位置
                    val topEventIndex = eventList.indexOfFirst { it.isTopEvent }
                    if(topEventIndex!=-1){
                        val topEvent = eventList[topEventIndex]
                        eventList.removeAt(topEventIndex)
                        eventList.add(0,topEvent)
                    }


                    var leftCategoryState = true
                    var rightCategoryState = true
                    try {
                        val currIndex =
                            if(!curCategory.categoryId.isNullOrEmpty()) {
                                categoryList.indexOfFirst { it.categoryId == curCategory.categoryId }
                            }else{
                                categoryList.indexOfFirst { it.categoryName == curCategory.categoryName }
                            }
                        leftCategoryState = currIndex != 0
                        rightCategoryState = currIndex != categoryList.size - 1
                    } catch (e: java.lang.Exception) {
                        Log.i(logTag, "onUpdate calc leftCategoryState and rightCategoryState error =" + e.message)
                        e.printStackTrace()
                    }
                    updateWidgetList(context,appWidgetManager,appWidgetId,eventList,curCategory,leftCategoryState,rightCategoryState)
                } catch (e: Exception) {
                    //出错时跳过当前小部件
                }
            }
        }
    }
}
