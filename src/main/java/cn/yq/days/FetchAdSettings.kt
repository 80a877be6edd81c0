/*
 * Fetches ad settings from HttpService; null when none are returned.
 */
package cn.yq.days

import cn.yq.days.http.HttpService
import cn.yq.days.model.ad.AdSettingInfo

class FetchAdSettings() {
    suspend fun fetch():AdSettingInfo?{
        return HttpService.loadAdSetting()
    }

}
