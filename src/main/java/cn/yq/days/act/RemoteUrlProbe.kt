package cn.yq.days.act

import cn.yq.days.http.HttpService

/**
 * Coroutine that calls [HttpService.isCollect2] for the given value.
 *
 * @param url Value passed to the request.
 * @return The request's result, or `false` if an exception occurred.
 */
internal suspend fun remoteUrlProbe(url: String): Boolean? {
    // Any failure, including network errors, also yields false, so callers cannot tell it apart.
    return try { HttpService.isCollect2(url) } catch (ex: Exception) { false }
}
