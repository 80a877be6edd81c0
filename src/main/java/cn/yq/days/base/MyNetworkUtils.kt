/*
 * Keeps a process-wide record of network availability and transport type, updated by a
 * ConnectivityManager callback. The init block runs once, when the object is first used, and
 * registers the listener only below Android R. On R and later nothing updates the record, so it
 * keeps its starting values. isAvailable() reads the shared record, which each callback event
 * overwrites with the latest state.
 */
package cn.yq.days.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.umeng.analytics.util.widget2.DebugLog

object MyNetworkUtils {

    const val TAG = "MyNetworkUtils"
    // available: 1 = available, 2 = lost; netType: 0 = other, 1 = wifi, 2 = cellular
    private val netWorkInfo = NetworkInfo(1, 1)

    init {
        DebugLog.info(TAG, "init()")
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                val connectivity = AppConstants.context.getSystemService(Context.CONNECTIVITY_SERVICE)
                (connectivity as? ConnectivityManager)?.also {
                    // Registration errors are caught and printed, leaving the record at its
                    // starting values.
                    it.registerNetworkCallback(NetworkRequest.Builder().build(), NetworkStatusChangeListener())
                }
            } catch(e:Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Calling this does nothing beyond touching the object, which runs the init block on first
     * use.
     */
    fun activate() {

    }

    fun isAvailable(): Boolean = netWorkInfo.isAvailable()

    private class NetworkStatusChangeListener(): ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            DebugLog.info(TAG, "")
            netWorkInfo.available = 1
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            DebugLog.error(TAG, "")
            netWorkInfo.available = 2
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Only validated networks change the type; unvalidated ones leave the last value.
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transport counts as
            // 1.
            if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    DebugLog.info(TAG, "onCapabilitiesChanged()," + "网络类型为wifi")
                    netWorkInfo.netType = 1
                }
                else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    DebugLog.info(TAG, "onCapabilitiesChanged()," + "蜂窝网络")
                    netWorkInfo.netType = 2
                } else {
                    DebugLog.info(TAG, "onCapabilitiesChanged()," + "其他网络")
                    netWorkInfo.netType = 0
                }
            }
        }

    }

}
