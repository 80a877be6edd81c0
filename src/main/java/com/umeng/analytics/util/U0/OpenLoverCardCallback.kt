package com.umeng.analytics.util.U0

/**
 * Guard "open lover card" dialog: confirm clicked.
 */
interface OpenLoverCardCallback {
    fun onOpenClick()
}
