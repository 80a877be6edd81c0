/*
 * Clears one widget's stored event in two places: its options bundle and a JSON file at
 * BaseDaysAppWidget's save path that maps widget ids to strings. The function returns true when
 * the file is absent, empty or rewritten, and false when parsing or writing fails.
 */
package cn.yq.days.base

import android.appwidget.AppWidgetManager

import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.util.MyGsonUtil

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.reflect.TypeToken

/**
 *  清空小组件Option中的事件数据，并在读取的文件数据中置空该组件
 */
fun deleteWidgetFileAndOptionDataBlock(appWidgetManager: AppWidgetManager, appWidgetId: Int): Boolean {
    val appWidgetOption = appWidgetManager.getAppWidgetOptions(appWidgetId)

    try {
        // A failure here is only printed and does not change the return value.
        appWidgetOption.putString("EXTRA_REMIND_EVENT","")
        appWidgetManager.updateAppWidgetOptions(appWidgetId,appWidgetOption)
    }catch (e:Exception){
        e.printStackTrace()
    }
    val helper = BaseDaysAppWidget.Companion
    if(!FileUtils.isFileExists(helper.getSavePath())){
        return true
    }

    return try {
        //读取文件内容
        val widgetEventDataStr = FileIOUtils.readFile2String(helper.getSavePath())
        if (!widgetEventDataStr.isNullOrEmpty()) {
            // The TypeToken keeps the generic HashMap<Int, String> type, so Gson parses the keys
            // as Int widget ids.
            val type = object : TypeToken<HashMap<Int, String>>() {

            }.getType()
            // A null parse result throws here and is caught below, returning false.
            val eventDataMap = MyGsonUtil.getGson().fromJson<HashMap<Int, String>>(widgetEventDataStr, type)!!
            // The entry is set to an empty string rather than removed, so an id missing from the
            // file gets added.
            eventDataMap[appWidgetId] = ""
            if (!FileIOUtils.writeFileFromString(helper.getSavePath(), MyGsonUtil.getGson().toJson(eventDataMap))) {
                return false
            }
        }
        true
    }catch (e:Exception){
        e.printStackTrace()
        false
    }
}
