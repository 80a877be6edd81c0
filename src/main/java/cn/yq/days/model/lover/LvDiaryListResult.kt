/*
 * One page of diary notes, with page count and end flag.
 */
package cn.yq.days.model.lover

data class LvDiaryListResult(
    val notes: List<LvDiaryItem>?,
    val pageSum: Int,
    val isEnd: Boolean
)
