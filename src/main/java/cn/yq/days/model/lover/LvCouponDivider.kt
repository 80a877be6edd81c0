package cn.yq.days.model.lover

/**
 * 情侣券分割布局
 *
 */
data class LvCouponDivider(
    val dividerH: Int,
)
