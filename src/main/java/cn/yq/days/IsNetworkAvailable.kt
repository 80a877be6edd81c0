/*
 * Reports whether a usable network exists, via MyNetworkUtils.isAvailable().
 */
package cn.yq.days

import cn.yq.days.base.MyNetworkUtils

/**
 * 是否存在可用的网络
 * */
suspend fun isNetworkAvailable(): Boolean{
    return MyNetworkUtils.isAvailable()
}
