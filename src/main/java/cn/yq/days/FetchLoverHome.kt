/*
 * Fetches the lover home page model from HttpService, possibly null.
 */
package cn.yq.days

import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvHomePageModel

class FetchLoverHome  {
    suspend fun fetch() : LvHomePageModel? {
       return HttpService.loadLoveHomePage2()
    }

}
