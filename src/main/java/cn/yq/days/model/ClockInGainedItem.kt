/*
 * Holds one habit note with its add time and images, and decodes emoji in the note text through
 * StringHelper.
 */
package cn.yq.days.model

import com.umeng.analytics.util.notch.StringHelper

/**
 * Description: 习惯打卡时，心得内容
 */
data class ClockInGainedItem(
    val id: String?,
    val addTime: Long,// 当前添加心得的时间戳
    val habitContent: String?,// 添加的心得内容
    val imgUrlList: List<String>?// 内容中添加的图片列表
) {
    /**
     * Declared in the class body, so equals and copy ignore it.
     */
    var showDivider: Boolean = true // 是否显示分割线

    /**
     * emoji表情转化
     */
    fun emojiGainedContent(): String? {
        return StringHelper.decodeEmoji(habitContent)
    }
}
