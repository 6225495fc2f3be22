package platform

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer

/**
 * Connectivity watcher fed by SmsRetrieverReceiver kind 0 (connectivity broadcasts before API 24):
 * isActive is the last connected value, and the listener hears each change.
 */
class CreditInfoCollector(private val context: Context, @JvmField val listener: Observer<Boolean>) {
    @JvmField
    var isActive: Boolean = false

    /** Whether the active network is connected now. */
    fun computeActive(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
