/*
 * Holds the origin label that ad popup events attach to their tracking keys.
 */
package com.umeng.analytics.util.adpopup

data class AdExtParam(
    var from: String = ""
) {

    companion object {
        fun create(from: String): AdExtParam {
            return AdExtParam(from)
        }
    }
}
