/*
 * Fetches the VIP recharge item from HttpService, possibly null.
 */
package cn.yq.days

import cn.yq.days.http.HttpService
import cn.yq.days.model.VipItemByRecharge

class FetchVipRechargeItems  {

    suspend fun fetch() : VipItemByRecharge?{
        return HttpService.getFlipDialog2()
    }
}
