package com.umeng.analytics.util.U0

import cn.yq.days.model.lover.LvThingTicket

/**
 * Coupon use dialog: a() on cancel, b(ticket, url) when a coupon is used.
 */
interface CouponUseCallback {
    fun a()
    fun b(ticket: LvThingTicket?, ticketUrl: String?)
}
