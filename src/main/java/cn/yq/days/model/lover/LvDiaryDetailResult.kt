/*
 * Carries one diary entry with its reply list and paging counters.
 */
package cn.yq.days.model.lover

import java.io.Serializable

/**
 * 爱恋日记详情结果
 *
 */
data class LvDiaryDetailResult(
    val pageSum: Int,
    val isEnd: Boolean,
    val noteItem: LvDiaryItem?,
    val totalNum: Int,
    val replys: List<LvDiaryReplyItem>?,
) : Serializable {
    companion object {
        /**
         * Pins the serialization version rather than letting the JVM compute one from the class
         * shape.
         */
        private const val serialVersionUID: Long = 1L
    }
}
