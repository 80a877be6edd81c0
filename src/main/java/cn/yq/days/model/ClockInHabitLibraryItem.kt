/*
 * Holds one habit from the habit library, plus a selection flag kept outside the data-class
 * fields.
 */
package cn.yq.days.model

/**
 * 打卡习惯数据信息
 */
data class ClockInHabitLibraryItem(val id: String?,
                               val iconUrl: String?,
                               val title: String?,
                               val tagId: String?,
                               val tagName: String?,
                               val freeTag: String?
) {
    /**
     * This is not a constructor property, so equals, hashCode and copy ignore it.
     */
    var checkState: Boolean = false

    fun isFree():Boolean{
        // A null tag gives false, and the match ignores case, so "Free" and "FREE" both count.
        return (freeTag?:"").equals("free", true)
    }
}
