/*
 * Row model holding an optional titleStr, which toString prints under the AwMatterEditItem prefix.
 */
package com.umeng.analytics.util.matteredit

data class MatterEditItem(var titleStr:String? = null){
    override fun toString(): String {
        return "AwMatterEditItem(titleStr=$titleStr)"
    }
}
