package cn.yq.days.act

import cn.yq.days.http.HttpService
import cn.yq.days.model.BzLiuHaiTemplate

/**
 * Coroutine that loads the list of "Liu Hai" templates.
 *
 * @return A list of [BzLiuHaiTemplate] objects.
 */
internal suspend fun liuHaiTemplateFetcher(): List<BzLiuHaiTemplate>? {
    // No fallback: request failures propagate to the caller.
    return HttpService.loadPhotoBangs()
}
