package cn.yq.days.widget

import com.umeng.analytics.util.widget2.Md5Util

/**
 * changeKey passes every field except toastType through Md5Util.md5Hex, so changing only toastType keeps the
 * same key. isInvalid checks only id and imgUrl.
 */
data class OperateConfig(
    val id: String?,
    val title: String?,
    val imgUrl: String?,
    val intentUrl: String?,
    // 过期时间
    val expireTime: Long = 0,
    // toast 类型
    val toastType: Int = 1
) {

    /**
     * 根据配置内容生成的key
     */
    fun changeKey() = Md5Util.md5Hex("$title-$id-$imgUrl-$intentUrl-$expireTime")

    /**
     * 无效配置
     */
    fun isInvalid() = id.isNullOrEmpty() || imgUrl.isNullOrEmpty()

    /**
     * A null title or id appears as "null" here.
     */
    fun statVal() = "$title-$id"

    /**
     * These source values 0–3 are not stored in the config itself.
     */
    companion object {

        /**
         * 悬浮框
         */
        const val SOURCE_FLOAT_BOX = 1

        /**
         * 首页事件
         */
        const val SOURCE_HOME_EVENT = 0

        /**
         * 事件详情banner
         */
        const val SOURCE_EVENT_DETAIL_BANNER = 2

        /**
         * 推荐banner
         */
        const val SOURCE_EVENT_TJ_BANNER = 3
    }
}
