/*
 * Inserts or updates a travel item through the local DAO.
 */
package cn.yq.days.act

import cn.yq.days.db.LvTravelInfoDao
import cn.yq.days.model.lover.LvTravelItem

internal suspend fun saveTravelItem(item: LvTravelItem): Any {
    return try {
        LvTravelInfoDao.get().addOrUpdate(item)
    } catch (e: Exception) {
        // After a failure the stack trace is printed and Unit is returned instead of the DAO's
        // result.
        e.printStackTrace()
        Unit
    }
}
