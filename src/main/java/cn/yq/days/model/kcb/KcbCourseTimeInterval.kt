/*
 * Defines one scheduled slot of a course as an ObjectBox entity. The slot links to a course and a
 * timetable by id and holds a set of week indexes, a weekday from 1 to 7 and an inclusive range of
 * nodes. Validation has two levels: checkIsValid first requires a course id and then delegates to
 * checkIsValidByV1, which checks the table id, weekday, weeks and node range. makeInstance never
 * fills weekIndexSet, so callers must add weeks before either check can pass. The description
 * methods build label text from the node indexes and, when a KcbCourseTable is given, add times
 * from that table's nodes.
 */
package cn.yq.days.model.kcb

import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.io.Serializable

/**
 * 某节课的定义，指 周index、一周中已占index、所占节次范围
 */
@Entity
data class KcbCourseTimeInterval(
    @Id var rrId: Long = 0,

    @NameInDb("refer_course_rid") var referCourseRrId: Long = 0L,//该课程ID
    @NameInDb("refer_course_table_rid") var referCourseTableRrId: Long = 0,//该课程所在的课程表ID

    @NameInDb("week_index_set")
    @Convert(converter = IntConverterByMutableSet::class, dbType = String::class)
    var weekIndexSet: MutableSet<Int> = LinkedHashSet<Int>(),//第几周

    @NameInDb("day_of_week") var dayOfWeek: Int = 0,//(1~7) 标识：周一~周日
    @NameInDb("node_index_start") var nodeIndexStart: Int = 0,//节次开始
    @NameInDb("node_index_end") var nodeIndexEnd: Int = 0,//节次结束

): Serializable{
    companion object {
        const val TAG = "KcbCourseTimeInterval"

        private const val serialVersionUID = 1L

        /**
         * referCourseRrId defaults to 0, so checkIsValid fails until a course id is set, while
         * checkIsValidByV1 still accepts the slot.
         */
        fun makeInstance(dayOfWeek: Int, nodeIndexStart: Int, nodeIndexEnd: Int,
                         referCourseTableRrId: Long, referCourseRrId: Long = 0L,): KcbCourseTimeInterval {
            val v = KcbCourseTimeInterval()
            v.dayOfWeek = dayOfWeek
            v.nodeIndexStart = nodeIndexStart
            v.nodeIndexEnd = nodeIndexEnd
            v.referCourseRrId = referCourseRrId//指定课程
            v.referCourseTableRrId = referCourseTableRrId//指定课程表
            return v
        }

    }

    fun checkIsValid(): Boolean{
        if(referCourseRrId <= 0L){
            DebugLog.error(TAG, "checkIsValid(),课程ID is null")
            return false
        }
        return checkIsValidByV1()
    }
    fun checkIsValidByV1(): Boolean{
        if(referCourseTableRrId <= 0L){
            DebugLog.error(TAG, "checkIsValid(),课程表ID is null")
            return false
        }
        // The empty branch means that a dayOfWeek inside 1..7 simply falls through to the next
        // check.
        if((1..7).contains(dayOfWeek)){}
        else{
            DebugLog.error(TAG, "checkIsValid(),dayOfWeek=$dayOfWeek, is not in (1..7)")
            return false
        }
        if(weekIndexSet.isNullOrEmpty()){
            DebugLog.error(TAG, "checkIsValid(),weekIndexSet is empty")
            return false
        }
        // A node index of 0 is treated as unset.
        if(nodeIndexStart == 0){
            DebugLog.error(TAG, "checkIsValid(),nodeIndexStart is 0")
            return false
        }
        if(nodeIndexEnd == 0){
            DebugLog.error(TAG, "checkIsValid(),nodeIndexEnd is 0")
            return false
        }
        // For example, start 3 and end 2 is rejected, while start 2 and end 2 is accepted as a
        // single node.
        if(nodeIndexStart > nodeIndexEnd){
            DebugLog.error(TAG, "checkIsValid(),nodeIndexEnd 小于 nodeIndexStart")
            return false
        }
        return true
    }

    //desc by index:第1节
    fun descByIndex(): String?{
        // For example, start 1 and end 2 gives "第1-2节", while start 3 and end 3 gives "第3节".
        return if(nodeIsOnlyOne()) "第${nodeIndexStart}节" else "第${nodeIndexStart}-${nodeIndexEnd}节"
    }

    //desc by time: 08:30-09:50
    fun descByTime(kcbTable: KcbCourseTable): String?{
        // For one node, the method returns that node's full range. If the end node is not in the
        // table, it returns only the start time. Otherwise, it joins the start time of the first
        // node with the end time of the last node.
        val first = kcbTable.getKcbNodeByNodeIndex(nodeIndexStart)
        if(nodeIsOnlyOne()){//只有一节
            return first?.timeRangeStr()
        }
        val second = kcbTable.getKcbNodeByNodeIndex(nodeIndexEnd)
        if(second == null){
            return first?.timeRangeStrByStart()
        }
        return "${first?.timeRangeStrByStart()}-${second.timeRangeStrByEnd()}"
    }

    //  周一第1-2节08:30-10:05
    fun descCourseInfoClassTime(table: KcbCourseTable? = null): String{
        val builder = StringBuilder()
        builder.append("周")
        builder.append(DateUtil.getChineseWeekChar(dayOfWeek))
        builder.append(descByIndex())
        // Without a table, the result holds only the weekday and the node-index text.
        if(table != null){
            builder.append(descByTime(table) ?: "")
        }
        return builder.toString()
    }

    fun nodeIsOnlyOne() = (nodeIndexStart == nodeIndexEnd)

    /**
     * Builds the inclusive list of node indexes, so start 3 and end 5 gives [3, 4, 5]. If start is
     * greater than end, the list is empty.
     */
    fun nodeList(): List<Int>{
        if(nodeIsOnlyOne()){
            return mutableListOf(nodeIndexStart)
        }
        val v = mutableListOf<Int>()
        var start = nodeIndexStart
        val end = nodeIndexEnd
        while (start <= end){
            v.add(start)
            ++start
        }
        return v
    }


}
