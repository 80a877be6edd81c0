/*
 * Keeps pending login callbacks keyed by a random session id. ensureLogin returns the stored user
 * at once when one exists. Otherwise it registers a callback, opens LoginActivity with the id
 * under the extra "LOCK_CALLBACK_ID", and suspends. The caller resumes only when onUserInfo is
 * invoked on that callback, which can be found later through getCallback.
 */
package com.umeng.analytics.util.bgupload

import android.content.Context

import cn.yq.days.act.LoginActivity
import cn.yq.days.model.UserInfo
import cn.yq.days.util.MySharePrefUtil

import java.util.LinkedHashMap
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

 object LoginCallbackRegistry {

    private val callbacks = LinkedHashMap<String, UserInfoCallback>()

    /**
     * Returns the live map rather than a copy; LoginCallbackImpl removes its own entry through it.
     */
    fun getCallbacks(): MutableMap<String, UserInfoCallback> {
        return callbacks
    }

    fun getCallback(key: String): UserInfoCallback? {
        return callbacks[key]
    }

    /**
     * 获取当前用户信息，未登录时跳转登录页并等待登录回调
     */
    suspend fun ensureLogin(context: Context, mode: Int = 1): UserInfo? {
        // If no stored user exists, the caller stays suspended until the callback registered under
        // the new session id receives onUserInfo.
        return suspendCoroutine<UserInfo?> { continuation ->
            val user = MySharePrefUtil.getUserInfo()
            if (user != null) {
                continuation.resume(user)
            } else {
                val sessionId = UUID.randomUUID().toString()
                callbacks[sessionId] = LoginCallbackImpl(sessionId, mode, continuation)
                val intent = LoginActivity.createIntent(context)
                intent.putExtra("LOCK_CALLBACK_ID", sessionId)
                context.startActivity(intent)
            }
        }
    }
}
