package platform

/**
 * Connectivity state of a network callback in mode 0 (glide's API 24 monitor keeps its own
 * private): StateUpdateTask writes each posted value to connected and tells the listener, a
 * ConnectivityListener, of real changes.
 */
class CancelListener(@JvmField val listener: Any?) {
    @JvmField
    var connected: Boolean = false
}

