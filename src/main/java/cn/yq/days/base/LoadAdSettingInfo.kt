/*
 * Fetches ad settings over HTTP; a null response throws a NullPointerException.
 */
package cn.yq.days.base

import cn.yq.days.http.HttpService
import cn.yq.days.model.ad.AdSettingInfo

/**
 * 加载广告配置信息
 */
suspend fun loadAdSettingInfo(): AdSettingInfo {
    //这里获取广告配置信息
    val adSetting: AdSettingInfo = HttpService.loadAdSetting()!!
    return adSetting
}
