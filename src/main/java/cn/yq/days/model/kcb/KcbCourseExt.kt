/*
 * Two suspend extensions load a course's time intervals by its rrId on the IO dispatcher and build
 * display text from them. The class-time text covers every interval, while the week text reads
 * only the first interval. Both return an empty string when the lookup yields null or no rows.
 */
package cn.yq.days.model.kcb

import cn.yq.days.db.KcbCourseTimeIntervalDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun KcbCourse.extClassTimeStr(kcbTable: KcbCourseTable): String {
    return withContext(Dispatchers.IO) {
        // 查询time_interval
        val data = KcbCourseTimeIntervalDao.get().getTimeIntervalListByCourseId(this@extClassTimeStr.rrId)
        if (!data.isNullOrEmpty()) {
            val sb = StringBuilder()
            // The separator goes between items only, so three intervals give "a、b、c".
            for (index in data.indices) {
                sb.append(data[index].descCourseInfoClassTime(kcbTable))
                if (index < data.size - 1)
                    sb.append("、")
            }
            sb.toString()
        } else {
            ""
        }
    }
}

suspend fun KcbCourse.extClassWeekStr(): String {
    return withContext(Dispatchers.IO) {
        // 查询time_interval
        val data = KcbCourseTimeIntervalDao.get().getTimeIntervalListByCourseId(this@extClassWeekStr.rrId)
        if (!data.isNullOrEmpty()) {
            val sb = StringBuilder().apply {
                // The text follows weekIndexSet's iteration order: {1, 2, 3} gives "第1、2、3周", and
                // an empty set leaves just "第".
                data.first().run {
                    append("第")
                    for (wIdx in weekIndexSet.indices) {
                        append(weekIndexSet.elementAt(wIdx))
                        if (wIdx < weekIndexSet.size - 1)
                            append("、")
                        else
                            append("周")
                    }
                }
            }
            sb.toString()
        } else {
            ""
        }
    }
}
