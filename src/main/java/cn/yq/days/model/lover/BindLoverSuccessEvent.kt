/*
 * Immutable event data; needAddEvent defaults true, isRestore false, unless given.
 */
package cn.yq.days.model.lover

data class BindLoverSuccessEvent(val from: String,val needAddEvent: Boolean = true, val isRestore: Boolean = false) {
}
