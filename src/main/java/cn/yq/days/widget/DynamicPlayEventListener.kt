package cn.yq.days.widget

interface DynamicPlayEventListener {

    fun onPlayError(mediaUrl: String?)
}
