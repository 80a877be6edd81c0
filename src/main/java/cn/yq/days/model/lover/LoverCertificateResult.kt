package cn.yq.days.model.lover

import com.umeng.analytics.util.notch.StringHelper

data class LoverCertificateResult(val id: String?,
                                  val nickName: String?,
                                  val imgUrl: String?,
                                  val addTime: String?,
                                  val certificateNum: String?,
                                  val proverbs: String?,
                                  val loveDesc: String?,
                                  val loveNickName: String?){

    /**
     * Every field is nullable, so these three pass possibly null values to StringHelper.decodeEmoji. The other fields
     * are read raw, without going through StringHelper.decodeEmoji.
     */
    fun emojiLoveNickName() = StringHelper.decodeEmoji(loveNickName)

    fun emojiNickName() = StringHelper.decodeEmoji(nickName)

    fun emojiProverbs() = StringHelper.decodeEmoji(proverbs)
}
