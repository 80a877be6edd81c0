package cn.yq.days.model.lover

import com.umeng.analytics.util.notch.k

data class LoverCertificateResult(val id: String?,
                                  val nickName: String?,
                                  val imgUrl: String?,
                                  val addTime: String?,
                                  val certificateNum: String?,
                                  val proverbs: String?,
                                  val loveDesc: String?,
                                  val loveNickName: String?){

    /**
     * Every field is nullable, so these three pass possibly null values to k.e. The other fields
     * are read raw, without going through k.e.
     */
    fun emojiLoveNickName() = k.e(loveNickName)

    fun emojiNickName() = k.e(nickName)

    fun emojiProverbs() = k.e(proverbs)
}
