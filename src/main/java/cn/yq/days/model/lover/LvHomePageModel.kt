/*
 * Serializable home-page state for a couple: love number, both users, event, start time and
 * background image. hasLover and isBind both need a non-null lover and love number, and isBind
 * also rejects one fixed value. Companion helpers count whole days since a date and choose the
 * add-lover image from oneSelf.isMan().
 */
package cn.yq.days.model.lover

import androidx.annotation.DrawableRes
import cn.yq.days.R
import cn.yq.days.model.RemindEvent
import com.blankj.utilcode.util.TimeUtils
import com.umeng.analytics.util.notch.StringHelper
import java.io.Serializable

data class LvHomePageModel(
    val loveNum: String?,
    val oneSelf: LvUserInfo?,
    val lover: LvUserInfo?,
    var blackImg: String?,
    val eventInfo: RemindEvent?,
    val loverTime: Long,
    var haExpireDate: Long = 0,
) : Serializable {

    fun hasLover(): Boolean {
        return !(loveNum ?: "").isBlank() && lover != null
    }

    fun isBind(): Boolean {
        // A case-insensitive match on this fixed value counts as unbound even when a lover is
        // present.
        return if ("20934ba3-acfc-4900-8ac5-def65185d48a".equals(loveNum, true)) {
            false
        } else {
            StringHelper.isNotEmptyText(loveNum) && lover != null
        }
    }


    companion object {
        @Suppress("ConstPropertyName")
        const val LOVE_NUM_BY_TY_MODE = "NULL"
        private const val serialVersionUID = 1L
        private const val ONE_DAY_MILLIS = 1000L * 60 * 60 * 24

        fun calcTotalLoverDayCount(likeDate: Long, nowDate: Long = System.currentTimeMillis()): Long {
            // Truncates likeDate to the start of its day by formatting and parsing back; e.g. now
            // 36 hours after that start gives 1, and any time at or before it gives 0.
            val zeroto =
                TimeUtils.string2Millis(TimeUtils.millis2String(likeDate, "yyyy-MM-dd"), "yyyy-MM-dd")
            val totalDay = nowDate - zeroto
            if (totalDay <= 0) {
                return 0
            }
            return totalDay / ONE_DAY_MILLIS
        }

        @DrawableRes
        fun addLoverRes(data: LvHomePageModel?): Int {
            if (data?.oneSelf == null) {
                return R.mipmap.lv_home_page_add_lover
            }
            return if (!data.oneSelf.isMan())
                R.mipmap.lv_home_page_add_lover_m
            else
                R.mipmap.lv_home_page_add_lover
        }

        fun hashLoverState(data: LvHomePageModel?): Boolean {
            return data?.hasLover() ?: false
        }
    }

}
