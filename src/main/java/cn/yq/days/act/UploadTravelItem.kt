/*
 * Uploads a travel item and returns the id from the response.
 */
package cn.yq.days.act

import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvTravelItem

internal suspend fun uploadTravelItem(item: LvTravelItem): String? {
    return try {
        // A null response or an exception both give null.
        HttpService.uploadTravel2(item)?.id
    } catch (e: Exception) {
        null
    }
}
