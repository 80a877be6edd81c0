/*
 * Maps a category's icon index string to a bundled cover drawable. An empty index falls back to
 * cover 6. An index that starts with "http" or is not made only of digits gives -1, so no bundled
 * cover is chosen.
 */
package com.umeng.analytics.util.ext

import androidx.annotation.DrawableRes
import cn.yq.days.R
import cn.yq.days.model.RemindCategory
import java.util.regex.Pattern

@DrawableRes
fun RemindCategory.getCategoryCoverRes():Int {
    var result: Int = -1
    if (this.categoryIconIndex.isNullOrEmpty()) {
        result = R.mipmap.default_category_cover_6
    } else {
        val iconIndex = categoryIconIndex!!.trim()
        // A web-address index has no bundled drawable, so it gives -1.
        if (iconIndex.startsWith("http")) {
            result = -1
        } else {
            // The index is trimmed first, so " 12 " matches and gives cover_12, while "-3" or "3a"
            // fail the digits-only pattern and give -1.
            var pattern = Pattern.compile("^[0-9]+$")
            val matcher = pattern.matcher(iconIndex)
            if (matcher.find()) {
                val index = iconIndex.toInt()
                // Index 0 is the "all" cover, 1 to 15 map to their own covers, and anything
                // larger, for example 20, falls back to cover 6.
                result = when (index) {
                    0 -> R.mipmap.default_category_cover_all
                    1 -> R.mipmap.default_category_cover_1
                    2 -> R.mipmap.default_category_cover_2
                    3 -> R.mipmap.default_category_cover_3
                    4 -> R.mipmap.default_category_cover_4
                    5 -> R.mipmap.default_category_cover_5
                    6 -> R.mipmap.default_category_cover_6
                    7 -> R.mipmap.default_category_cover_7
                    8 -> R.mipmap.default_category_cover_8
                    9 -> R.mipmap.default_category_cover_9
                    10 -> R.mipmap.default_category_cover_10
                    11 -> R.mipmap.default_category_cover_11
                    12 -> R.mipmap.default_category_cover_12
                    13 -> R.mipmap.default_category_cover_13
                    14 -> R.mipmap.default_category_cover_14
                    15 -> R.mipmap.default_category_cover_15
                    else -> R.mipmap.default_category_cover_6
                }
            } else {
                result=-1
            }
        }
    }
    return result
}
