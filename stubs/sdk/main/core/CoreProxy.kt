// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the shared core object
// that the app's files reach through CoreProxy.instance. It keeps the values it is given, writes the
// calls it gets to the log and, never started, reports no message.
package sdk.main.core

import android.app.Activity
import android.util.Log

class CoreProxy private constructor() {

    class Config {
        var appKey: Any? = null
    }

    class Binding {
        var businessId: Any? = null
    }

    /** A network-synchronised clock, when the core has one. */
    fun interface Clock {
        fun getCurrentTimeMs(): Long
    }

    object Logger {
        fun logError(message: String?, th: Throwable? = null) {
            Log.e(TAG, message, th)
        }
    }

    class Sessions {
        fun trackDummy(event: Any) {
            Log.i(TAG, "event $event")
        }

        /** Records a login with the user's details (shrunk name B). */
        fun B(details: Y8.UserDetails) {
            Log.i(TAG, "login $details")
        }
    }

    class Components {
        val sessions = Sessions()

        /** The sessions under their shrunk name. */
        val b get() = sessions
    }

    val config = Config()
    var binding: Binding? = null
    var mqttController: Any? = null
    var kronosClock: Clock? = null
    var sdkVersion: String? = null
    var sdkVariant: String? = null
    var user: String? = null
    var device: String? = null
    val logger = Logger
    val components = Components()

    fun userId(): String? = user

    fun deviceId(): String? = device

    fun isInitialized(): Boolean = coreContext.isReady()

    /** isInitialized and components under their shrunk names (the login screen reads them so). */
    fun h(): Boolean = isInitialized()

    val r get() = components

    fun onStart(activity: Activity) {
        Log.d(TAG, "onStart " + activity.javaClass.name)
    }

    companion object {
        private const val TAG = "InTrack"

        @JvmStatic
        val instance = CoreProxy()

        /** The shared core under its shrunk name. */
        @JvmStatic
        val a get() = instance

        @JvmStatic
        val coreContext = CoreContext()
    }
}

/** The shared core as the profile screen names it. */
class CoreProxyHolder {
    companion object {
        @JvmField
        val INSTANCE = CoreProxy.instance
    }
}
