/*
 * Looks up the last local travel item stored for a day string.
 */
package cn.yq.days.act

import cn.yq.days.db.LvTravelInfoDao
import cn.yq.days.model.lover.LvTravelItem

internal suspend fun queryLastTravelItem(dayStr: String): LvTravelItem? {
    return try {
        LvTravelInfoDao.get().queryLastItemByDayStr(dayStr)
    } catch (e: Exception) {
        null
    }
}
