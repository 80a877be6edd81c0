/*
 * Holds one UGC article's author, timestamps, like, collect and share counts, review and recommend
 * status and labels; every field has an empty, zero or null default, so no-argument construction
 * works.
 */
package cn.yq.days.model.ugc

import java.io.Serializable

/**
 * @desc   : UgcArticle
 */
data class UgcArticle(
    var userId: String? = "",
    var userNickname: String? = "",
    var userIconURL: String? = "",
    var articleId: String? = "",
    var createTime: Long = 0L,
    var lastUpdateTime: Long = 0L,
    var likeCount: Int = 0,
    var collectCount: Int = 0,
    var shareCount: Int = 0,
    var verifyStatus: Int = 0,
    var labelLst: List<String>? = null,
    var recommendStatus: Int = 0
) : Serializable {
    companion object {
        /**
         * 为了让JAVA的IO识别序列化版本一致
         */
        private const val serialVersionUID: Long = 1
    }
}
