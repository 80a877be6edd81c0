package cn.yq.days.widget

interface OnLvAlbumPageRetryEventListener {

    fun onRetryClick()
}
