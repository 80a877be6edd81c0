package com.umeng.analytics.util.U0

import cn.yq.days.model.lover.LvThingTicket

/**
 * Coupon use dialog: onCouponCompleted() when a coupon is marked complete, onCouponUsed(ticket, url) when an unused one is used (url: its share image).
 */
interface CouponUseCallback {
    fun onCouponCompleted()
    fun onCouponUsed(ticket: LvThingTicket?, ticketUrl: String?)
}
