/*
 * A serializable reply on a diary note whose nickname and reply text are stored raw and returned
 * through StringHelper.decodeEmoji for display.
 */
package cn.yq.days.model.lover

import com.umeng.analytics.util.notch.StringHelper
import java.io.Serializable

data class LvDiaryReplyItem(
    val id: String?,
    val noteId: String?,
    val userId: String?,
    val userIconUrl: String?,
    val nickName: String?,
    val addTime: Long,
    val replyContent: String?
) : Serializable {

    fun emojiNickName(): String {
        return StringHelper.decodeEmoji(nickName)
    }

    fun emojiReplyContent(): String {
        return StringHelper.decodeEmoji(replyContent)
    }

    companion object {
        /**
         * Fixed version for Java serialization.
         */
        private const val serialVersionUID = 1L
    }
}
