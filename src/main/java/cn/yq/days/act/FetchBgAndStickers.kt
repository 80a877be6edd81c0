/*
 * Passes the background and sticker request to HttpService and returns its nullable result
 * unchanged.
 */
package cn.yq.days.act

import cn.yq.days.http.HttpService
import cn.yq.days.model.WidgetBgAndStickerResult

internal fun WidgetEditActivity.FetchBgAndStickers(): WidgetBgAndStickerResult? {
    return HttpService.loadWidgetBgAndStickers2()
}
