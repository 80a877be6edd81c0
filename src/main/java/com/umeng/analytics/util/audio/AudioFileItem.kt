/*
 * Holds one audio entry (URL, play flag and optional name) and derives the label to show, trying
 * the name first, then the URL.
 */
package com.umeng.analytics.util.audio

import com.blankj.utilcode.util.FileUtils

data class AudioFileItem(
    var audioFileUrl:String? = null,
    var playState:Boolean = false,
    var audioName:String? = null
) {

    // Prefers the audio name, then the file name taken from the URL
    fun getDisplayName():String{
        if ((audioName?:"").isNotBlank()) {
            return audioName ?: ""
        }
        if ((audioFileUrl ?: "").isNotBlank()){
            return  FileUtils.getFileName(audioFileUrl)
        }
        // Reached only when both the name and the URL are null or blank.
        return "未知"
    }

    override fun toString() = "AwAudioFileItem(audioFileUrl=$audioFileUrl, playState=$playState, audioName=$audioName)"
}
