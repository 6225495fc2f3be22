// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the core's running
// state. No messaging client is started here, so the core is not ready and callers cache their events.
package sdk.main.core

import android.util.Log

class CoreContext {
    var client: Any? = null

    fun isReady(): Boolean = client != null

    fun getTracker(): Tracker = Tracker

    fun flush() {
        Log.d("InTrack", "flush")
    }

    /** Writes the tracked events to the log. */
    object Tracker {
        fun trackEvent(event: Any?, timestamp: Any?, key: String, segmentation: Map<String, String>) {
            Log.i("InTrack", "event $key $segmentation")
        }
    }

    companion object {
        @JvmField
        var status: Any? = null
    }
}
