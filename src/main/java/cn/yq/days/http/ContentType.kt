/*
 * Lists body content types; mediaType parses the string anew on each read and gives null if it
 * cannot be parsed.
 */
package cn.yq.days.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * 请求/响应体的类型
 */
enum class ContentType(val value: String) {
    JSON("application/json; charset=UTF-8");

    val mediaType: MediaType?
        get() = value.toMediaTypeOrNull()
}
