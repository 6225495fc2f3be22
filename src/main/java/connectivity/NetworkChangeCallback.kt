package connectivity

import app.callbacks.ViewModelLazy
import app.network3.NetworkState

/**
 * Network listener of the courier's network handler: a new state replaces the one the handler's
 * getNetworkState reads.
 */
class NetworkChangeCallback(val owner: ViewModelLazy, val kind: Int) {
    fun onStateChanged(state: NetworkState) {
        owner.cachedValue = state
    }
}
