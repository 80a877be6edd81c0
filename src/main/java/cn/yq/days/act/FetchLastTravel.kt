/*
 * Fetches the last travel result for a day string over HTTP.
 */
package cn.yq.days.act

import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvLastTravelResult

internal suspend fun fetchLastTravel(dayStr: String): LvLastTravelResult? {
    return try {
        HttpService.loadLvLastTravel(dayStr)
    } catch (e: Exception) {
        null
    }
}
