package cn.yq.days.model

/**
 * checkState is a constructor property, so two items differing only in selection are not equal.
 */
data class EventBackgroundBgItem(
        val id: String?,
        val bigUrl: String?,
        val iconUrl: String?,
        val smallUrl: String?,
        val createDate:String?,
        val bgTag:String?,
        var checkState: Boolean = false
){
    // Copies the item with checkState reset to its default
    fun copy():EventBackgroundBgItem{
        return EventBackgroundBgItem(id, bigUrl, iconUrl, smallUrl, createDate, bgTag)
    }
}
