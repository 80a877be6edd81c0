/*
 * Represents one diary entry with its author, timestamps, text and image URLs. A factory builds a
 * new, unsaved entry, helpers decode emoji in the text fields, and toMap copies the instance's
 * fields into a map keyed by field name.
 */
package cn.yq.days.model.lover

import com.umeng.analytics.util.notch.StringHelper
import java.io.Serializable

/**
 * 爱恋日记列表对象
 *
 */
data class LvDiaryItem(
    val id: String?,
    val loveNum: String?,
    val userId: String?,
    val nickName: String?,
    val userIconUrl: String?,
    var addTime: Long,
    var updateTime: Long,
    var noteContent: String?,
    var imgList: List<String>?,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
        fun createAddInstance(
            addTime: Long,
            diaryContent: String,
            imgList: List<String>,
        ): LvDiaryItem {
            // A new entry has no id, author or love number, and its addTime also serves as its
            // updateTime.
            return LvDiaryItem(
                null,
                null,
                null,
                null,
                null,
                addTime,
                addTime,
                diaryContent,
                imgList,
            )
        }
    }

    /**
     * 获取处理表情后的日记内容
     *
     */
    fun emojiDiaryContent(): String? = StringHelper.decodeEmoji(this.noteContent)

    /**
     * 获取处理表情后的昵称
     *
     */
    fun emojiNickName() = StringHelper.decodeEmoji(this.nickName)

    /**
     * 转为Map对象
     *
     */
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        try {
            // declaredFields also returns static fields, such as Companion and serialVersionUID,
            // which is why the skips below exist.
            this.javaClass.declaredFields.forEach { field ->
                val fieldName = field.name
                if (fieldName.equals("Companion", true))
                    return@forEach
                if (fieldName.equals(
                        "serialVersionUID",
                        true
                    )
                ) return@forEach
                // Null properties are left out, so the map holds only non-null values.
                field.get(this)?.let { fieldValue ->
                    map[field.name] = fieldValue
                }
            }
        } catch (e: Exception) {
            // If reflection fails, the error is logged and the entries gathered so far are still
            // returned.
            e.printStackTrace()
        }

        return map
    }
}
