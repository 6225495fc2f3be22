// Stand-in for the InTrack SDK's MQTT client (not served here): its network monitor, which follows the
// default network through the connectivity service and tells whether it was lost.
package s9

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class NetworkMonitor(context: Context) : ConnectivityManager.NetworkCallback() {
    @Volatile
    var isNetworkLost = false
        private set

    init {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        isNetworkLost = false
    }

    override fun onLost(network: Network) {
        isNetworkLost = true
    }
}

/** What the connection keeps of the network side; c is its monitor. */
class NetworkHolder(@JvmField val c: Any?)
