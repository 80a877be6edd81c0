/*
 * Holds one week's display state in a week list; weekStr shows a vacation label, or the week
 * number in "第N周" form.
 */
package cn.yq.days.model.kcb

import java.util.Locale

data class KcbAdapterWeekItemByHP(
    val weekIndex: Int,
    var hasCourse: Boolean = false,
    var isCurrentWeek: Boolean = false,
    var checkState: Boolean = false,
    var isVacation: Boolean = false
) {
    fun weekStr(): String = if (isVacation) "假期中" else String.format(
        Locale.getDefault(),
        "第%d周",
        weekIndex
    )
}
