/*
 * Describes a card template and turns it into a new RemindEvent. Title, target day, repeat cycle
 * and remind type go through RemindEvent.createInstance, and the other fields are copied or set
 * afterwards. The tmp-prefixed fields and user are not carried over, and tid ends up in extraA.
 */
package cn.yq.days.model

import cn.yq.days.base.AppConstants

/**
 * 卡片模板
 */
data class EventTemplate(
    var tid: String? = null,
    var title: String? = null,
    var targetDay: Long = 0,
    var targetDayShowType: String = "0",
    var repeatCycle: Int = 0,
    var remindType: Int = 0,
    var remindAtHour: Int = 9,
    var remindAtMinute: Int = 0,
    var brandName: String? = "PENGUIN",
    var desc: String? = null,
    var bigImg: String? = null,
    var smallImg: String? = null,
    val user: StarCreateUser?,
    var tmpShowType: Int = 0,
    var tmpChecked: Boolean = false,  // 是否被选中
    var tmpIsAddToDB: Boolean = false // 是否已被添加
) {
    fun toRemindEvent(): RemindEvent {
        val event = RemindEvent.createInstance(
            this.title,
            this.targetDay,
            this.repeatCycle,
            this.remindType
        )
        event.desc = desc
        event.brandName = brandName
        event.remindAtHour = remindAtHour
        event.remindAtMinute = remindAtMinute
        event.remindType = event.remindType
        try {
            // A non-numeric value such as "abc" throws here. The error is only printed, and
            // targetDayShowType keeps whatever createInstance gave it.
            event.targetDayShowType = targetDayShowType.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 将模板ID存在extraA字段中
        event.extraA = tid
        event.backgroundURL.showMode = 1
        event.backgroundURL.textColor = "WHITE"
        event.customBgUrl = bigImg
        // 模板都默认归于当前用户
        event.userId = AppConstants.getUserID()
        return event
    }
}
