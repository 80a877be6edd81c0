package cn.yq.days.model

/**
 * 临时用，只是为了占位
 */
data class TempDesktopEmpty(var tmp: Int = 0)
