package cn.yq.days.act

import cn.yq.days.http.HttpService
import cn.yq.days.model.ugc.UgcRawSource

/**
 * Coroutine that loads the raw source for the given value.
 *
 * @param url Value passed to the request.
 * @return [UgcRawSource] returned by [HttpService.loadScDetail2].
 */
internal suspend fun rawSourceFetcher(url: String): UgcRawSource? {
    // Failures are not caught here, unlike the probes, and reach the caller.
    return HttpService.loadScDetail2(url)
}
