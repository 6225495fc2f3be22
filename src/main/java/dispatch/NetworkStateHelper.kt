package dispatch

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.net.ConnectivityManagerCompat
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState

/**
 * WorkManager's reading of the active network, under the name the network callback uses
 * (WorkManager keeps its own reader internal).
 */
object NetworkStateHelper {
    @JvmField
    val tag: String = Logger.tagWithPrefix("NetworkStateTracker")

    /** Connected, validated, metered and not-roaming state of the active network. */
    @Suppress("DEPRECATION")
    fun readState(connectivityManager: ConnectivityManager): NetworkState {
        val info = connectivityManager.activeNetworkInfo
        val isConnected = info != null && info.isConnected
        val isValidated = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        val isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)
        val isNotRoaming = info != null && !info.isRoaming
        return NetworkState(isConnected, isValidated, isMetered, isNotRoaming)
    }
}
