/*
 * Carries one page of LvPicture items with a page count and an end flag.
 */
package cn.yq.days.model.lover

data class LvPictureResp(
    var photos: MutableList<LvPicture>? = null,
    var pageSum: Int = 1,
    var isEnd: Boolean = false,

)
