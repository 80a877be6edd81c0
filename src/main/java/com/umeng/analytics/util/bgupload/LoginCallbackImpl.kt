/*
 * Resumes the coroutine suspended in LoginCallbackRegistry.ensureLogin once user info arrives for
 * its session id.
 */
package com.umeng.analytics.util.bgupload

import cn.yq.days.model.UserInfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LoginCallbackImpl(private val sessionId: String, private val mode: Int, private val continuation: Continuation<UserInfo?>): UserInfoCallback {

    override fun onUserInfo(userInfo: UserInfo?) {
        // The entry is removed before resuming so that the registry no longer holds this
        // continuation.
        LoginCallbackRegistry.getCallbacks().remove(sessionId)
        if (userInfo == null) {
            // Mode 1, the default of ensureLogin, turns a missing user into a null result. Any
            // other mode makes ensureLogin throw a RuntimeException.
            val flag = mode == 1
            if (flag) {
                continuation.resume(value = null)
            } else {
                continuation.resumeWithException(exception = RuntimeException("用户获取失败~"))
            }
        } else {
            continuation.resume(userInfo)
        }
    }
}
