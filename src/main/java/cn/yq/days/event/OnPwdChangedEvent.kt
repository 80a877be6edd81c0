/*
 * Carries a new password as one read-only, non-null string value.
 */
package cn.yq.days.event

data class OnPwdChangedEvent(val newPwd: String)
