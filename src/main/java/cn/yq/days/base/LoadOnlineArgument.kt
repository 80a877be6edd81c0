package cn.yq.days.base

import cn.yq.days.http.HttpService

/**
 * 加载在线参数
 */
suspend fun onlineArgumentTask() = HttpService.loadOnlineArgument2()
