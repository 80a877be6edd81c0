package com.umeng.analytics.util.audio

/**
 *@Description  鼓励语内容item
 */
data class AwAudioEncourageContentItem(
    var encourageContentTxt: String? = null
)
