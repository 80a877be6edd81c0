package com.umeng.analytics.util.U0

/**
 * Invite-code dialog: P() to invite the lover, z(userNum) to bind with an entered code.
 */
interface ba {
    fun P()
    fun z(userNum: String)
    fun i() {}
}
