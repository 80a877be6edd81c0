package com.umeng.analytics.util.U0

/**
 * Invite-code dialog: onLoverBound() after a successful bind, onShareInviteCode(userNum) to share the invite, onExperienceModeEntered() for experience mode.
 */
interface LoverInviteCallback {
    fun onLoverBound()

    /** The user chose to look around first (experience mode); most screens reload their list. */
    fun onExperienceModeEntered() {}
    fun onShareInviteCode(userNum: String)
}
