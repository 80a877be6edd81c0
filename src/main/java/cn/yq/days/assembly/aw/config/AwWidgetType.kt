/*
 * Lists the widget types with their stored integer codes, 0 through 15, one code for each type.
 */
package cn.yq.days.assembly.aw.config

/**
 * @desc   : Widget的类型
 */
enum class AwWidgetType(label: String, val dbValue: Int) {

    NONE("无", 0),
    EVENT("事件", 1),
    PIC("图片", 2),
    XPanel("X面板", 3),
    SHORTCUT("快捷方式", 4),
    PHOTO_WALL("照片墙", 5),
    QR_CODE("二维码", 6),
    KCB("课程表", 7),
    MATTER("待办", 8),
    CLOCK_IN("打卡", 9),
    TIME_CLOCK("时钟", 10),
    CALENDAR("日历", 11),
    MOOD("心情", 12),
    CONSTELLATION("星座", 13),
    MENSTRUATION("音频", 14),
    JZ("记账", 15),
    ;

    companion object {
        fun fromDbValue(dbValue: Int): AwWidgetType {
            // Searches all values one by one; a code that matches none, such as a negative or
            // unused number, returns NONE instead of throwing.
            return values().find { it.dbValue == dbValue } ?: NONE
        }
    }
}
