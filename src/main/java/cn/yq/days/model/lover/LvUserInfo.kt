/*
 * Holds a user's profile and derives gender-dependent drawables and resource ids from it. Every
 * gender-dependent choice goes through isMan, which relies on realSex normalizing sex. Only a
 * value that trims to "1" counts as male, so null, blank or any other value selects the second
 * option.
 */
package cn.yq.days.model.lover

import android.graphics.drawable.GradientDrawable

import cn.yq.days.R

import com.umeng.analytics.util.notch.StringHelper

import java.io.Serializable

data class LvUserInfo(
    val userId: String?,
    var userIcon: String?,
    var nickName: String?,
    var sex: String?,//1男，其他为女
    var birthDay: String?//生日
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    fun borderBg(strokeWidth: Int): GradientDrawable {
        val border = GradientDrawable()
        border.shape = GradientDrawable.OVAL // 设置为圆形
        // The stroke color follows isMan, so any sex other than "1" gets the second color; a new
        // drawable is built on each call.
        border.setStroke(strokeWidth, if (isMan()) 0xFF97CCFF.toInt() else 0xFFFFB4D2.toInt()) // 设置边框颜色 宽度
        return border
    }

    /**
     * 缺省location marker
     */
    fun defaultMarkRes(): Int {
        return if (isMan()) R.mipmap.lv_oneself_marker else R.mipmap.lv_lover_marker
    }

    /**
     * 足迹点的标记marker
     */
    fun defaultMarkPointRes(): Int {
        return if (isMan()) R.drawable.sh_lv_oneself_mark_point else R.drawable.sh_lv_lover_mark_point
    }

    /**
     * 缺省 location icon
     */
    fun defaultAddressRes(): Int {
        return if (isMan()) R.mipmap.lv_address_blue else R.mipmap.lv_address_r
    }

    fun defaultHolderRes(): Int {
        return if (isMan()) R.mipmap.lv_user_default_man else R.mipmap.lv_user_default_wm
    }

    /**
     * 昵称emoji处理
     */
    fun emojiNickName(): String? {
        return StringHelper.decodeEmoji(nickName)
    }

    fun isWoMan(): Boolean {
        return !isMan()
    }

    fun isMan(): Boolean {
        return realSex() == "1"
    }

    fun realSex(): String {
        // Normalizes to "1" or "2": for example " 1 " becomes "1", while null, "" or "0" become
        // "2".
        return if (sex.isNullOrBlank() || sex?.trim() != "1") "2" else "1"
    }

    fun sexStr(): String {
        return if (sex.isNullOrBlank() || sex?.trim() != "1") "女" else "男"
    }

}
