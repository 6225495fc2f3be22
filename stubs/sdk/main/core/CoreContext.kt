// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the core's running
// state. No messaging client is started here, so the core is not ready.
package sdk.main.core

class CoreContext {
    var client: Any? = null

    fun isReady(): Boolean = client != null

    companion object {
        @JvmField
        var status: Any? = null
    }
}
