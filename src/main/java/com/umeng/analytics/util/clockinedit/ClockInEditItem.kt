/*
 * Row model holding an optional titleStr, which toString prints under the AwClockInEditItem
 * prefix.
 */
package com.umeng.analytics.util.clockinedit

data class ClockInEditItem(var titleStr:String? = null){
    override fun toString(): String {
        return "AwClockInEditItem(titleStr=$titleStr)"
    }
}
