package cn.yq.days.event

/**
 * UGC上传修改通知
 */
data class OnUgcUploadChangedEvent(val scType: Int, var actionType: Int)
