/*
 * Turns parameter maps into header strings and a form-encoded body.
 */
package com.umeng.analytics.util.api

import java.net.URLEncoder

/**
 * 请求头与表单请求体的参数整理（ApiClient 的拦截器使用）
 */
internal object JwtSigner {

    /**
     * 请求头：各值转为字符串，空值不写入
     */
    fun buildHeaderMap(params: Map<String, Any?>): Map<String, String> {
        // Null values are dropped rather than sent as the text null; a value of 5 becomes "5".
        return params.filterValues { it != null }.mapValues { it.value.toString() }
    }

    /**
     * 表单请求体：key=value 以 & 连接，键和值按 UTF-8 编码
     */
    fun buildBodyMap(params: Map<String, Any>): String {
        // Pairs keep the map's order; {"a b": 1} gives a+b=1, with spaces becoming +.
        return params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }
    }
}
