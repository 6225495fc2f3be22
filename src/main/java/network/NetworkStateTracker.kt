package network

import app.network3.NetworkState

/**
 * Source of the device's network state for the courier's network handler.
 */
interface NetworkStateTracker {
    fun currentState(): NetworkState
}
