/*
 * Accumulates step strings beside a time string and widget ID, and serializes the whole record to
 * JSON through the shared Gson instance.
 */
package cn.yq.days.model.temp

import cn.yq.days.util.MyGsonUtil

data class TempRecord(
    /**
     * 时间记录串
     */
    var timeStr : String = "",
    /**
     * 查询的组件ID
     */
    var widgetId : String = "",

    var stepLst : MutableList<String> = mutableListOf()
){
    /**
     * 添加日志
     */
    fun addLog(str : String){
        // Steps are kept in insertion order, duplicates included.
        stepLst.add(str)
    }

    fun toJsonStr() : String {
        val jsonStr = MyGsonUtil.getGson().toJson(this)
        return jsonStr
    }

}
