/*
 * List-row model for a star that can turn itself into a StarDescribeItem chosen by its id, using
 * the id constants in its companion.
 */
package cn.yq.days.model.star

/**
 * 星球列表显示用的模型
 */
data class StarListItem(
    val id: String?,
    val name: String?,
    val imgUrl: String?,
    val starDesc: String?,
    val sweetWord: String?,
    /**
     * 该星球下的事件数量
     */
    val eventNum: Int
) {
    /**
     * A null sweetWord is replaced with a fixed default line. Id "-1" gives the none-star item,
     * which takes neither the count nor the word. A null or unmatched id returns null.
     */
    fun makeStarDescribeItem(): StarDescribeItem? {
        val tempSweetWord = sweetWord ?: "星河依然滚烫，我寻找到了我的太阳。"
        return when (id) {
            ID_STAR_LOVER -> {
                StarDescribeItem.createLoverStar(eventNum, tempSweetWord)
            }
            ID_STAR_SECRET -> {
                StarDescribeItem.createSecretStar(eventNum, tempSweetWord)
            }
            INVALID_STAR_ID -> {
                StarDescribeItem.createNoneStar()
            }
            else -> {
                null
            }
        }
    }

    companion object {
        const val ID_STAR_LOVER = "1"
        const val ID_STAR_SECRET = "2"
        const val ID_STAR_FRIEND = "3"
        const val ID_STAR_FAMILY = "4"

        /**
         * 无星球
         */
        const val INVALID_STAR_ID = "-1"
    }

}
