/*
 * Loads the home page model over HTTP without catching exceptions.
 */
package cn.yq.days.act

import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvHomePageModel

internal suspend fun fetchHomePage(): LvHomePageModel? {
    return HttpService.loadLoveHomePage2()
}
