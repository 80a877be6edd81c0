/*
 * Data row holding the optional URL of one selectable audio icon.
 */
package com.umeng.analytics.util.audio

data class AudioIconChoiceItem(
    var iconUrl:String? = null
) {
    override fun toString() = "AwAudioIconChoiceItem(iconUrl=$iconUrl)"
}
