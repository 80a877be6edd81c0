/*
 * Maps widget sizes to stored integers; reading back gives MIDDLE for 2 or 3 and SMALL for any
 * other value.
 */
package cn.yq.days.assembly.aw.config

enum class AwWidgetSize(label: String, val dbValue: Int) {

    SMALL("小号", 1),
    MIDDLE("中号", 2),
    ;

    companion object {
        fun fromDbValue(dbValue: Int): AwWidgetSize {
            return when (dbValue) {
                2, 3 -> MIDDLE
                else -> SMALL
            }
        }
    }
}
