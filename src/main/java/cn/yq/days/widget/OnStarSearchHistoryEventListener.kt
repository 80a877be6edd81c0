package cn.yq.days.widget

interface OnStarSearchHistoryEventListener {

    fun onDeleteClick()

    fun onTagClick(position: Int, tag: String?)

    fun onTagListLoaded(tagList: MutableList<String>)
}
