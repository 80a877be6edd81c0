/*
 * Holds a serializable coupon ticket whose status selects a state icon; cardColor lives in the
 * body, so equals, copy and toString ignore it.
 */
package cn.yq.days.model.lover

import cn.yq.days.R

import java.io.Serializable

/**
 * 爱情票据
 */
data class LvThingTicket(
    /** 券唯一id */
    var id: String = "",
    /** 卡券名 */
    var title: String = "",
    /** 券备注 */
    var desc: String = "",
    /** 头像封面url */
    var zpImgUrl: String? = null,
    /** 券的图片地址 */
    var tcImgUrl: String? = null,
    /** 卡券状态 0 使用中  1 未生效  2 已使用  */
    var status: Int = 0,

    /** 卡券数量 当前id的券类型，已有的数量,累加的 数量 */
    var num: Int = 1,
) : Serializable {
    var cardColor: Int = 0xFFC2C5F1.toInt()

    /**
     * 根据券的状态返回图标
     */
    fun loadStateResByStatus(): Int {
        // Status 1 gives the not-yet-effective icon and 2 the used one; 0 and unknown values fall
        // back to in-use.
        return when (status) {
            1 -> R.mipmap.icon_lv_coupon_state_sx
            2 -> R.mipmap.icon_lv_coupon_state_used
            else -> R.mipmap.icon_lv_coupon_state_using
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
