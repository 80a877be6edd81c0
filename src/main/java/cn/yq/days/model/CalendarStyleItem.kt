/*
 * Stores one row per date string that records which calendar resource style a module uses for a
 * user. The companion object turns enum arguments into a new row and maps stored Int codes back to
 * CalendarResType.
 */
package cn.yq.days.model

import cn.yq.days.base.AppConstants
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * Enums are stored by their Int dbValue; userId takes AppConstants.getUserID() as read each time an
 * instance is built.
 */
@Entity
data class CalendarStyleItem(
    @Id
    var id: Long = 0,

    @NameInDb("_moduleType")
    var moduleType: Int = CalendarModuleType.UNKNOWN.dbValue,

    @NameInDb("_timeStr")
    var timeStr: String? = null,

    @NameInDb("_userId")
    var userId: String? = AppConstants.getUserID(),

    @NameInDb("_resType")
    var resType: Int = CalendarResType.DEFAULT.dbValue,
) {
    companion object {
        /**
         * 格式化
         */
        const val TIME_FORMAT = "yyyy-MM-dd"

        /**
         * Reads the user ID again when called, rather than relying on the default. Nothing here
         * checks dateStr against TIME_FORMAT.
         */
        fun createNewInstance(
            dateStr: String,
            moduleType: CalendarModuleType,
            resType: CalendarResType
        ) = CalendarStyleItem(
            moduleType = moduleType.dbValue,
            timeStr = dateStr,
            userId = AppConstants.getUserID(),
            resType = resType.dbValue,
        )

        /**
         * Any code that matches none of Style1 to Style12 falls back to DEFAULT, so a stale or
         * corrupt stored value never fails the lookup.
         */
        fun getCalendarResTypeByTypeValue(typeValue: Int): CalendarResType {
            return when (typeValue) {
                // Branches are checked in order, so if two styles shared a dbValue the earlier
                // branch would win.
                CalendarResType.Style1.dbValue -> CalendarResType.Style1
                CalendarResType.Style2.dbValue -> CalendarResType.Style2
                CalendarResType.Style3.dbValue -> CalendarResType.Style3
                CalendarResType.Style4.dbValue -> CalendarResType.Style4
                CalendarResType.Style5.dbValue -> CalendarResType.Style5
                CalendarResType.Style6.dbValue -> CalendarResType.Style6
                CalendarResType.Style7.dbValue -> CalendarResType.Style7
                CalendarResType.Style8.dbValue -> CalendarResType.Style8
                CalendarResType.Style9.dbValue -> CalendarResType.Style9
                CalendarResType.Style10.dbValue -> CalendarResType.Style10
                CalendarResType.Style11.dbValue -> CalendarResType.Style11
                CalendarResType.Style12.dbValue -> CalendarResType.Style12
                else -> CalendarResType.DEFAULT
            }
        }
    }
}
