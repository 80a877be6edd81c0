package com.umeng.analytics.util.audio

/**
 *@Description  鼓励语标题item
 */
data class AwAudioEncourageTitleItem(
    var encourageTitleTxt: String? = null
)
