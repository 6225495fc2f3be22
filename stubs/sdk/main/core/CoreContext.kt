// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the core's running
// state. No messaging client is started here, so the core is not ready and callers cache their events.
package sdk.main.core

import android.util.Log

class CoreContext {
    var client: Any? = null

    fun isReady(): Boolean = client != null

    /** The core's settings as last given (JSON; empty until the core gets them). */
    val settings = Settings()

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

    class Settings {
        @Volatile
        private var snapshot = Snapshot(org.json.JSONObject())

        fun current(): Snapshot = snapshot

        fun update(json: org.json.JSONObject) {
            snapshot = Snapshot(json)
        }
    }

    class Snapshot(val json: Any)

    companion object {
        @JvmField
        var status: Any? = null
    }
}
