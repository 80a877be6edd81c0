/*
 * Gson-mapped record of one widget audio clip: encouragement text, media URLs and uploader
 * details. makeTempUgcRawSource copies the uploader fields into a UgcRawSource.
 */
package cn.yq.days.model.aw

import cn.yq.days.model.ugc.UgcRawSource

import com.google.gson.annotations.SerializedName

/**
 * Gson fills userIconURL from either the "userIcon" or the "userIconURL" JSON key.
 */
data class WidgetAudioFileItem(
    var id: String?,
    var audioEncourageTitleTxt: String?,
    var audioEncourageContentTxt: String?,
    var audioFileUrl: String?,
    var audioIconUrl: String?,
    var userId: String? = "",
    var userNickName: String? = "",
    @SerializedName(value = "userIcon", alternate = ["userIconURL"])
    var userIconURL: String? = "",
    var createTime: Long = 0
){
    /**
     * playState is declared in the body, so equals, hashCode and copy ignore it.
     */
    var playState = false

    fun makeTempUgcRawSource(): UgcRawSource {
        // scType is always passed as 0.
        val tempUgc = UgcRawSource(
            userId, userNickName, userIconURL, scType = 0, createTime = createTime
        )
        return tempUgc
    }
}
