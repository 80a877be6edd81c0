/*
 * Fetches background and sticker data from one of two sources chosen by type, notes which source
 * ran in counter, and saves a version string of every item id to versionA or versionB.
 */
package cn.yq.days.act

import cn.yq.days.http.HttpService
import cn.yq.days.model.WidgetBgAndStickerResult

/**
 * 加载背景/贴纸列表数据
 */
fun WidgetEditActivity.loadBgStickerResultCoroutine(
    type: Int
): WidgetBgAndStickerResult? {
    var result: WidgetBgAndStickerResult? = null
    try {
        if (type == 1) {
            result = WidgetEditActivity.getBgResult()
            counter.set(1)
        } else {
            result = HttpService.loadWidgetBgAndStickers2()
            counter.set(2)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // A thrown load leaves result null, so neither version string is touched and null is returned.
    if (result != null) {
        // Ids are joined with no separator, background ids first, then tag ids: background 3 and 5
        // with tag 7 give "357".
        val versionBuilder = StringBuilder()
        val bgItems = result.bgItems
        if (bgItems != null) {
            for (item in bgItems) {
                versionBuilder.append(item.id)
            }
        }
        val tagItems = result.tagItems
        if (tagItems != null) {
            for (item in tagItems) {
                versionBuilder.append(item.id)
            }
        }
        if (type == 1) {
            versionA.set(versionBuilder.toString())
        } else {
            versionB.set(versionBuilder.toString())
        }
    }
    return result
}
