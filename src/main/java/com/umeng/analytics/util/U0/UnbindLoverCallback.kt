package com.umeng.analytics.util.U0

import cn.yq.days.model.lover.LvUserInfo

/**
 * Unbind tip dialog: unbinding confirmed.
 */
interface UnbindLoverCallback {
    fun onUnbindConfirmed(info: LvUserInfo?)
}
