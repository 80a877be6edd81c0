/*
 * Data row carrying an optional title string for the bill section.
 */
package com.umeng.analytics.util.bill

data class BillTitleItem(
    var titleStr:String? = null
) {
    override fun toString() = "AwBillTitleItem(titleStr=$titleStr)"
}
