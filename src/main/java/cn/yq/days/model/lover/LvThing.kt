/*
 * Models one event item with type, status, time, text and image fields, and is serializable. Two
 * factories build fixed special items, and isAddItem recognises the one from createAddItem by its
 * id, title and empty image. Title and desc reach display through StringHelper.decodeEmoji, while
 * finishTimeStr and splitTitle format values.
 */
package cn.yq.days.model.lover

import com.blankj.utilcode.util.TimeUtils
import com.umeng.analytics.util.notch.StringHelper
import java.io.Serializable

/**
 * 情侣事件对象
 */
data class LvThing(
    // id
    var id: String = "",
    // 类型
    var type: Int = 0,
    // 状态 0 未完成 1 已完成
    var status: Int = 0,
    // 标题
    var title: String? = "",
    // 创建时间
    var createTime: Long = 0,
    // 完成时间
    var finishTime: Long = 0,
    // 图片地址
    var imgUrl: String? = "",
    // 创建人
    var creator: String? = "",
    // 创建人名称
    var creatorName: String? = "",
    // 描述
    var desc: String? = "",
    // 分类id
    var categoryId: String? = ""
): Serializable
{
    companion object {
        private const val serialVersionUID: Long = 1

        /**
         * Placeholder with id "1" and finishTime set to now; status stays 0, so isFinished is
         * false despite the set time.
         */
        fun createEmptyItem(): LvThing {
            val endTime = System.currentTimeMillis()
            return LvThing(id = "1",
                title = "完成小事集影",
                finishTime = endTime,
                imgUrl = "https://images.example/activityImg/ditu.png",
                desc = "自从我们相遇的那刻，你是我白天黑夜不落的星。我们的点点滴滴，都以影集留存~")
        }

        fun createAddItem(): LvThing {
            return LvThing(id = "0",
                title = "自定义小事")
        }
    }



    /**
     * 是否是系统小事
     */
    fun isSystem(): Boolean {
        return type == 0
    }

    /**
     * 是否已经完成
     */
    fun isFinished(): Boolean {
        return status == 1
    }

    /**
     * 是否是添加按钮
     */
    fun isAddItem(): Boolean {
        // Matches the item from createAddItem: id "0", title equal to its fixed text, and imgUrl
        // null or empty; changing either side breaks the match.
        return id == "0" && (imgUrl.isNullOrEmpty()) && title == "自定义小事"
    }

    /**
     * emoji表情描述
     */
    fun emojiDesc(): String {
        return StringHelper.decodeEmoji(desc)
    }

    /**
     * emoji表情描述, 如果空给出默认的
     */
    fun emojiTemplateDesc(): String {
        var desc = StringHelper.decodeEmoji(desc)
        if (desc.isBlank()) {
            desc = "“是爱我如初吗”“不，是与日俱增”把我们的每一件小事都清晰的记录下来，回忆成集！"
        }
        return desc
    }

    /**
     * emoji表情标题
     */
    fun emojiTitle(): String {
        return StringHelper.decodeEmoji(title)
    }

    /**
     * 完成时间String
     */
    fun finishTimeStr(pattern: String = "yyyy.MM.dd"): String {
        // Falls back to createTime when finishTime is zero or negative, as in a new item.
        return TimeUtils.millis2String(if (finishTime<=0) { createTime } else { finishTime }, pattern)
    }

    /**
     * string文字排版
     */
    fun splitTitle(startCount: Int = 2): List<String> {
        val title = title ?: ""
        if (title.isBlank()) {
            return listOf()
        }
        if (title.length <= startCount) {
            return listOf(title)
        }
        // With startCount 2, a five-character title splits into its first two and last three
        // characters.
        return listOf(title.substring(0, startCount), title.substring(startCount))
    }
}
