/*
 * Runnable with two behaviours picked by kind: kind 0 applies a connected flag from
 * NetworkStateCallback on the main thread, and kind 1 drains a scheduler bridge's pending work and
 * then sleeps briefly.
 */
package platform

import app.network.MainThread
import scheduler.ClientSchedulerBridge
import com.bumptech.glide.manager.ConnectivityMonitor

class StateUpdateTask : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    var enabled: Boolean

    constructor(clientSchedulerBridge: ClientSchedulerBridge) {
        kind = 1
        target = clientSchedulerBridge
        enabled = true
    }

    constructor(NetworkStateCallback: NetworkStateCallback, enabled: Boolean) {
        kind = 0
        target = NetworkStateCallback
        this.enabled = enabled
    }

    override fun run() {
        when (kind) {
            0 -> {
                val networkstatecallback = (target as NetworkStateCallback)
                MainThread.assertMainThread()
                val cancellistener = networkstatecallback.target as CancelListener
                val flag: Boolean = cancellistener.connected
                cancellistener.connected = enabled
                // Comparing against the previous value means the listener hears only real
                // transitions, so two posts of true in a row notify once.
                if (flag != enabled) {
                    val actioncallback = cancellistener.listener as ConnectivityMonitor.ConnectivityListener
                    actioncallback.onConnectivityChanged(enabled)
                }
            }
            else -> {
                val clientschedulerbridge: ClientSchedulerBridge = (target as ClientSchedulerBridge)
                val sleeper = clientschedulerbridge.sleeper
                try {
                    clientschedulerbridge.runPending()
                } finally {
                    // The finally sleeps even if runPending throws. A false enabled skips the
                    // sleep once, because a run that completes sets it back to true.
                    if (enabled) {
                        sleeper.sleep(10L)
                    }
                }
                enabled = true
            }
        }
    }
}
