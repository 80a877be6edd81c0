package cn.yq.days.model

import com.umeng.analytics.util.widget2.DateUtil

data class UserVipInfo
/**
 * @param vipType 会员分两种levels，常规会员：0、长周期：1
 *    0:常规会员
 *    1:长周期会员
 * @param vipExpireTime:vip到期时间  日期 --格式：2021-01-30 05:49:05
 */(/**vip类型 0常规会员,1长周期会员*/
        var vipType: Int = 0, /**vip到期时间  日期 --格式：2021-01-30 05:49:05*/
        var vipExpireTime: String? = "") {

    //到期时间
    val vipEndTime: Long
        get() {
            //vip到期时间（时间戳，毫秒）
            var time = 0L
            if (!vipExpireTime.isNullOrEmpty()) {
                try {
                    time = DateUtil.parseDateMillis(vipExpireTime,
                            "yyyy-MM-dd HH:mm:ss")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Stays 0 when vipExpireTime is null, empty or fails to parse as yyyy-MM-dd HH:mm:ss,
            // so isVip treats it as expired.
            return time
        }
}
