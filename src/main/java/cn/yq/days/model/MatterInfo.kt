/*
 * Holds one memo or to-do item as a serializable data class and turns its numeric fields into
 * display values. Status, level, plan type and remind type are plain ints: status picks the
 * finished state and its check icon, level picks a priority, plan type picks how the start and end
 * times are written, and remind type picks the reminder text. setNewValue and copyBak copy the
 * same twelve constructor fields, and toMap reads the declared fields by reflection into a map.
 */
package cn.yq.days.model

import cn.yq.days.R
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.io.Serializable
import java.util.Locale

/**
 * 便签/代办
 */
data class MatterInfo (

    //标题
    var title : String? = null,
    //级别
    var wdLevel: Int = 0,
    //规划
    var planType : Int = 0,
    //状态
    var status: Int = 0,
    //提醒
    var remindType : Int = 0,
    //提醒 小时
    var remindAtHour : Int = 9,
    //提醒 分钟
    var remindAtMinute : Int = 30,
    //开始时间
    var startTime : Long = 0L,
    //结束时间
    var endTime : Long = 0L,
    //内容
    var wdContent : String? = "",
    //图片列表
    var imgList : List<String>? = null,
    //id
    var id : String? = null,

    ) : Serializable {

    //标题
    fun emojiTitle(): String = StringHelper.decodeEmoji(title)

    //内容
    fun emojiDesc(): String = StringHelper.decodeEmoji(wdContent)

    //级别
    fun getMatterPriority() : MatterPriority = when(wdLevel) {
        // Levels 1 to 3 map directly; 0, negatives and anything above 3 all fall to FOUR.
        1-> MatterPriority.ONE
        2-> MatterPriority.TWO
        3-> MatterPriority.THREE
        else-> MatterPriority.FOUR
    }

    //打勾
    fun getCheckImageResByA() : Int {
        // Both icon getters use the same finished test, so they always agree on checked or normal.
        return if(isFinish()) {
            R.mipmap.ic_matter_checked_v1_checked
        }else{
            R.mipmap.ic_matter_checked_v1_normal
        }
    }

    //打勾2
    fun getCheckImageResByB() : Int {
        return if(isFinish()) {
            R.mipmap.ic_matter_checked_v2_checked
        }else{
            R.mipmap.ic_matter_checked_v2_normal
        }
    }

    //是否已经完成
    fun isFinish() : Boolean {
        // Any positive status counts as finished; 0 and negatives do not.
        return status > 0
    }

    //获取规划文本
    //yyyy.MM.dd HH:mm
    fun getPlanText() : String {
        //获取今天
        val nowDate = DateUtil.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")
        // Type 1 shows one moment, type 2 a start and end date with times, and type 3 a start and
        // end date only. Any other value gives the no-plan text. Only the start date is replaced
        // by "今天" when it is today; the end date is always written in full. For example, type 3
        // with a start today gives "今天-" followed by the end date.
        return when(planType) {
            1->{
                val startDate = DateUtil.formatTime(startTime, "yyyy.MM.dd")
                val startDayStr = if(startDate == nowDate) "今天" else startDate
                "${startDayStr} ${DateUtil.formatTime(startTime, "HH:mm")}"
            }
            2->{
                val startDate = DateUtil.formatTime(startTime, "yyyy.MM.dd")
                val startDayStr = if(startDate == nowDate) "今天" else startDate
                val startLong = "${startDayStr} ${DateUtil.formatTime(startTime, "HH:mm")}"
                val endLong = "${DateUtil.formatTime(endTime, "yyyy.MM.dd")} ${DateUtil.formatTime(endTime, "HH:mm")}"
                "${startLong}-${endLong}"
            }
            3->{
                val startDate = DateUtil.formatTime(startTime, "yyyy.MM.dd")
                val startDayStr = if(startDate == nowDate) "今天" else startDate
                val endDate = DateUtil.formatTime(endTime, "yyyy.MM.dd")
                "${startDayStr}-${endDate}"
            }
            else->{
                "不规划"
            }
        }
    }

    /**
     * 文本提醒
     */
    fun getRemindText() : String {
        val sb = StringBuilder()
        sb.append(RemindEvent.getRemindTypeStrByType(remindType, 0))
        // Type 0 shows only the type text with no time. Otherwise both parts are padded to two
        // digits, so hour 9 and minute 5 give " 09:05".
        if(remindType != 0) {
            sb.append(String.format(Locale.CHINA, " %02d:%02d", remindAtHour, remindAtMinute))
        }
        return sb.toString()
    }

    /**
     * 设置值
     */
    fun setNewValue(info:MatterInfo) {
        title = info.title
        wdLevel = info.wdLevel
        planType = info.planType
        status = info.status
        remindType = info.remindType
        remindAtHour = info.remindAtHour
        remindAtMinute = info.remindAtMinute
        startTime = info.startTime
        endTime = info.endTime
        wdContent = info.wdContent
        // The list reference is assigned, so both objects then share the same list.
        imgList = info.imgList
        id = info.id
    }

    /**
     * 生成备份数据
     */
    fun copyBak() : MatterInfo {
        // Arguments are positional and must follow the constructor order. Several neighbours share
        // a type, so reordering the constructor would swap values without a compile error.
        return MatterInfo(title, wdLevel, planType, status, remindType, remindAtHour, remindAtMinute, startTime, endTime, wdContent, imgList, id)
    }

    fun toMap() : java.util.HashMap<String, Any> {
        val map = java.util.HashMap<String, Any>()
        try {
            val fields = MatterInfo::class.java.declaredFields
            for (field in fields) {
                if(field.name.startsWith("temp") || field.name.startsWith("TAG") || field.name=="serialVersionUID") {
                    continue
                }
                // Null values are left out of the map instead of being stored.
                map[field.name] = field.get(this)?:continue
            }
        } catch (e: Exception) {
            // An exception ends the loop, and the entries gathered before it are still returned.
            e.printStackTrace()
        }
        return map
    }

    companion object{
        private const val serialVersionUID: Long = 1L
    }

}
