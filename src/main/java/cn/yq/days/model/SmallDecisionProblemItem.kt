/*
 * Models one decision problem and supplies factory helpers that build placeholder data.
 * createDefaultDecisionProblem makes a "system" problem under the fixed DEFAULT_PROBLEM_ID.
 * createDefaultLotteryItem pairs the same placeholder title with six option labels and six
 * colours.
 */
package cn.yq.days.model

import android.graphics.Color

/**
 * 决定item
 */
data class SmallDecisionProblemItem(
    val uuId: String?,
    var title: String?,
    val problemType: String?,
    val addTime: String?,
    var clickNum: Int = 0
) {
    companion object {
        const val DEFAULT_PROBLEM_ID = "1111"
        private const val DEFAULT_PROBLEM_TITLE = "待设置决定"
        val colorPink = Color.parseColor("#F9E6EF")
        val colorIvory = Color.parseColor("#FFFFF5")
        val colorBlue = Color.parseColor("#E9F0F9")
        private val defaultTitleArray =
            arrayOf("选项A", "选项B", "选项C", "选项D", "选项E", "选项F")
        
        /**
         * Entries line up by index with defaultTitleArray and alternate pink and ivory, so
         * neighbouring options differ.
         */
        private val defaultColorList =
            arrayOf(
                colorPink, colorIvory, colorPink,
                colorIvory, colorPink, colorIvory
            )

        /**
         * addTime is null and clickNum starts at 0.
         */
        fun createDefaultDecisionProblem(): SmallDecisionProblemItem {
            return SmallDecisionProblemItem(DEFAULT_PROBLEM_ID, DEFAULT_PROBLEM_TITLE, "system", null)
        }
        
        fun createDefaultLotteryItem(): SmallDecisionLotteryItem {
            return SmallDecisionLotteryItem(
                DEFAULT_PROBLEM_TITLE, defaultTitleArray.asList(),
                defaultColorList.asList()
            )
        }
    }

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var checkState: Boolean = false


}
