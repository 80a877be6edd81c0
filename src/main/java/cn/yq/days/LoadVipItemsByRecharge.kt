/*
 * Loads recharge-related VIP configs on the IO dispatcher.
 */
package cn.yq.days

import cn.yq.days.http.HttpService
import cn.yq.days.model.VipItemByRecharge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载充值相关会员配置
 * */
suspend fun loadVipItemsByRecharge(): List<VipItemByRecharge> = withContext(Dispatchers.IO) {
    // Unlike the config loaders, exceptions are not caught here and reach the caller.
    return@withContext HttpService.loadVipConfigs(2)
}
