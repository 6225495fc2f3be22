/*
 * Bundles four connectivity flags and an optional NetworkInfo into one immutable value compared by
 * data-class equality.
 */
package app.network3

import android.net.NetworkInfo

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
    val netInfo: NetworkInfo?
)
