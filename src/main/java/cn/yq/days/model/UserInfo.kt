/*
 * Holds a user's account profile as Gson reads it (birthday is accepted under either key spelling)
 * and derives status flags from it. The binding checks read bindTypes, and getBindInfo searches
 * bindInfos. The membership checks read userVIP, whose vipEndTime is parsed from an expiry string
 * and is 0 when that string is missing or unparseable. In debug builds, needSetVip can force both
 * membership checks to true. buildUserStatus compares the account's age with an hour limit taken
 * from the online configuration.
 */
package cn.yq.days.model

import cn.yq.days.base.AppConstants
import cn.yq.days.util.MySharePrefUtil
import com.google.gson.annotations.SerializedName
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DeviceIdentifier
import com.umeng.analytics.util.widget2.DateUtil

data class UserInfo(
        /**用户ID*/
        var userId: String? = null,
        /**昵称*/
        var nickName: String? = null,
        /**密码*/
        var passWord: String? = null,
        /**头像url*/
        var userIconUrl: String? = null,
        /**用户角色ID*/
        var userRoleId: String? = null,
        /**用户类型，见: UserType*/
        var userType: String? = "Temp",
        /**手机号码*/
        var tel: String? = null,
        /**创建时间*/
        var createDate: String? = null,
        /**pb:是否有绑定手机号,thr:是否绑定第三方,1是临时用户*/
        var isBindThr: Int = 1,
        /**  0 女性, 1 男性...*/
        var sex: String? = "1",
        /**生日*/
        @SerializedName(value = "birthday",
                alternate = ["birthDay"])
        var birthDay: String? = null,
        /**绑定的平台：QQ、Wx、Wb、Tel、Temp*/
        var bindTypes: MutableList<String?>? = null,
        /**账号绑定信息列表*/
        var bindInfos: List<BindInfo>? = null,
        /*用户编号*/
        var userNum: String? = null,
        /*用户共享会员信息*/
        var userVIP: UserVipInfo? = null,
        /*简介*/
        var userIntro: String? = null) {


    companion object {
        val VIP_ANDROID_ID = listOf("xx")
    }

    /**
     * Returns true only in debug builds when DeviceIdentifier.getAndroidId2() is listed in VIP_ANDROID_ID; isVip and
     * isLongVip then skip every other check.
     */
    private fun needSetVip(): Boolean {
        var value = false
        if (AppConstants.isDebug) {
            val ID = DeviceIdentifier.getAndroidId2()
            value = VIP_ANDROID_ID.contains(ID)
        }
        return value
    }

    /**
     * Returns "日期为空" for a blank createDate and "日期异常" when parsing or reading the configuration
     * throws. Otherwise it compares the account's age with the threshold: with newUserFlagHours
     * 12, the limit is raised to 24 h, so an account created 30 hours ago is "老用户".
     */
    fun buildUserStatus(): String {
        var status = "日期为空"
        if (createDate.isNullOrBlank())
            return status
        status = try {
            val dateCreate =
                    DateUtil.parseDateMillis(createDate, "yyyy-MM-dd HH:mm:ss")
            val hrs = MySharePrefUtil.getOnlineArgument().newUserFlagHours
            // toLong comes before the multiplications, so the product is computed in Long. For
            // example, 48 hours gives 172,800,000 ms.
            val eTime: Long = hrs.coerceAtLeast(24).toLong() * 60 * 60 * 1000
            val betweenTime = System.currentTimeMillis() - dateCreate
            // An age exactly equal to the threshold still counts as new.
            if (betweenTime <= eTime) "新用户" else "老用户"
        } catch (e: Exception) {
            e.printStackTrace()
            "日期异常"
        }
        return status
    }

    fun emojiNickName(): String? {
        return StringHelper.decodeEmoji(nickName)
    }

    /**
     * Returns the first entry whose userSource equals the enum name, ignoring case. Returns null
     * when bindInfos is null or nothing matches.
     */
    fun getBindInfo(userType: UserType): BindInfo? {
        var bindInfo: BindInfo? = null
        this.bindInfos?.run {
            for (info in this)
                if (userType.name.equals(info.userSource, true)) {
                    bindInfo = info
                    break
                }
        }
        return bindInfo
    }


    /**
     * Each isBind check returns false for a null or empty bindTypes. Otherwise it is true if any
     * entry equals the platform code ignoring case; null entries never match.
     */
    fun isBindQQ(): Boolean {
        return if (bindTypes.isNullOrEmpty()) {
            false
        } else {
            bindTypes?.find { t -> "QQ".equals(t, true) } != null
        }

    }

    fun isBindSina(): Boolean {
        return if (bindTypes.isNullOrEmpty()) {
            false
        } else {
            bindTypes?.find { t -> "Wb".equals(t, true) } != null
        }
    }

    fun isBindTel(): Boolean {
        return if (bindTypes.isNullOrEmpty()) {
            false
        } else {
            bindTypes?.find { t -> "Tel".equals(t, true) } != null
        }
    }

    /**
     * Only QQ, Wx, Tel and Wb are mapped; every other UserType gives false.
     */
    fun isBindUserType(type: UserType): Boolean {

        return if (type == UserType.QQ) {
            isBindQQ()
        } else if (type == UserType.Wx) {
            isBindWx()
        } else if (type == UserType.Tel) {
            isBindTel()
        } else if (type == UserType.Wb) {
            isBindSina()
        } else {
            false
        }
    }


    fun isBindWx(): Boolean {
        return if (bindTypes.isNullOrEmpty()) {
            false
        } else {
            bindTypes?.find { t -> "Wx".equals(t, true) } != null
        }
    }


    /**是否是长期会员， true才是长期 高级 会员*/
    fun isLongVip(): Boolean {
        if (needSetVip())
            return true
        userVIP ?: return false
        var endTimeY = DateUtil.formatTime(userVIP?.vipEndTime
                ?: 0, "yyyy").toInt()
        // A long membership needs vipType above 0 and an expiry year of 2040 or later. For
        // example, type 1 ending in 2045 is true, while type 0 is false whatever the date.
        val value = (userVIP?.vipType ?: -1) > 0 && endTimeY >= 2040
        return value
    }

    /**根据deviceid判断是否有绑定账号*/
    fun isNotBindAnyForDeviceID(): Boolean {
        // Because isBindThr defaults to 1, a UserInfo built without that value counts as unbound
        // here.
        return isBindThr == 1
    }

    /**根据用户ID判断是否有账号绑定，比如手机、第三方*/
    fun isNotBindAnyForUserID(): Boolean {
        return bindTypes.isNullOrEmpty()
    }
    /**是否是临时用户*/
    fun isTempUser(): Boolean {
        // Temporary status depends only on bindTypes, not on userType or isBindThr.
        return isNotBindAnyForUserID()
    }


    fun isVip(): Boolean {
        if (needSetVip())
            return true
        userVIP ?: return false
        val now = System.currentTimeMillis()
        // Needs vipType above 0 and the current time at or before vipEndTime. A missing or
        // unparseable expiry gives 0, so the result is false.
        var value = (userVIP?.vipType
                ?: -1) > 0 && now <= (userVIP?.vipEndTime ?: 0)
        return value
    }

}
