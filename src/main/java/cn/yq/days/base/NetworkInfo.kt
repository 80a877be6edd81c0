/*
 * Mutable connectivity record; only available == 1 counts as available.
 */
package cn.yq.days.base

internal data class NetworkInfo(var available: Int, var netType: Int) {

    fun isAvailable(): Boolean = available == 1

}
