package com.umeng.analytics.util.Z0

import cn.yq.days.util.MyGsonUtil

/**
 * 请求参数转为 JSON 字符串（HttpService 的 JSON 请求体）
 */
object RequestJson {
    @JvmStatic
    fun toJson(params: Any?): String? {
        return if (params == null) null else MyGsonUtil.getGson().toJson(params)
    }
}
