/*
 * Carries a mutable source tag and a refresh flag defaulting to true.
 */
package cn.yq.days.event

data class RefreshUserEvent(var from: String, val needRefreshOpera: Boolean = true)
