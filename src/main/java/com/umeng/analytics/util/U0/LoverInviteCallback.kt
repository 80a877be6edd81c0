package com.umeng.analytics.util.U0

/**
 * Invite-code dialog: P() after a successful bind, z(userNum) to share the invite, i() for experience mode.
 */
interface LoverInviteCallback {
    fun P()

    /** The user chose to look around first (experience mode); most screens reload their list. */
    fun i() {}
    fun z(userNum: String)
}
