/*
 * Reads one widget's stored config from the database. Any exception is logged with the widget id
 * and returned as null.
 */
package cn.yq.days.act

import android.util.Log
import cn.yq.days.db.WidgetConfigDao
import cn.yq.days.model.WidgetConfig

internal fun WidgetEditActivity.LoadWidgetConfig(widgetId:Int):WidgetConfig?{
    var config:WidgetConfig?=null
    try {
        config=WidgetConfigDao.get().getWidgetConfigByWidgetId(widgetId)
    }catch (e:Exception){
        Log.e("WidgetEditActivity", "getWidgetConfigByWidgetId failed for widgetId=$widgetId", e)
    }
    return config
}
