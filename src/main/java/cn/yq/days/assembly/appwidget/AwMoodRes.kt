/*
 * Maps each stored mood value from 0 to 10 to a pair of mipmap icons, resId and resIdM. label is
 * only a constructor parameter and is not kept as a property.
 */
package cn.yq.days.assembly.appwidget

import cn.yq.days.R

/**
 * Desktop Widget Mood res
 */
enum class AwMoodRes(val resId: Int, val resIdM: Int, val dbValue: Int, label: String) {
    /**
     * fromDbValue matches on dbValue, not on ordinal, so reordering entries keeps lookups intact,
     * but changing a number changes which icon a stored value maps to.
     */
    NONE(R.mipmap.icon_aw_mood_flag_none, R.mipmap.icon_aw_mood_flag_none_m, 0, "无表情"),
    AM(R.mipmap.icon_aw_mood_flag_am, R.mipmap.icon_aw_mood_flag_am_m, 1, "傲慢"),
    DK(R.mipmap.icon_aw_mood_flag_dk, R.mipmap.icon_aw_mood_flag_dk_m, 2, "大哭"),
    HJ(R.mipmap.icon_aw_mood_flag_hj, R.mipmap.icon_aw_mood_flag_hj_m, 3, "滑稽"),
    KX(R.mipmap.icon_aw_mood_flag_kx, R.mipmap.icon_aw_mood_flag_kx_m, 4, "开心"),
    KS(R.mipmap.icon_aw_mood_flag_ks, R.mipmap.icon_aw_mood_flag_ks_m, 5, "瞌睡"),
    SQ(R.mipmap.icon_aw_mood_flag_sq, R.mipmap.icon_aw_mood_flag_sq_m, 6, "生气"),
    WQ(R.mipmap.icon_aw_mood_flag_wq, R.mipmap.icon_aw_mood_flag_wq_m, 7, "委屈"),
    WZ(R.mipmap.icon_aw_mood_flag_wz, R.mipmap.icon_aw_mood_flag_wz_m, 8, "无助"),
    XF(R.mipmap.icon_aw_mood_flag_xf, R.mipmap.icon_aw_mood_flag_xf_m, 9, "兴奋"),
    YH(R.mipmap.icon_aw_mood_flag_yh, R.mipmap.icon_aw_mood_flag_yh_m, 10, "疑惑");

    companion object {
        /**
         * Unknown values, such as 42 or -1, fall back to NONE, so callers never get null.
         */
        fun fromDbValue(value: Int): AwMoodRes {
            return values().firstOrNull { it.dbValue == value } ?: NONE
        }
    }

}
