package cn.yq.days.event

/**
 * 视频关闭
 */
data class VideoCloseEvent(val what: Int)
