/*
 * Adapts ConnectivityManager network callbacks to different receivers, picked by an integer mode
 * fixed at construction and a target whose type must match it. Mode 0 posts connectivity flips to
 * the main thread through StateUpdateTask, mode 1 logs and refreshes a binding's state, mode 2
 * reports constraint met or not met to a lambda, and mode 3 pushes a NetworkState into a tracker.
 * Each callback casts the target for its mode, so a target of the wrong type fails with
 * ClassCastException on the first event that mode handles.
 */
package platform

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.work.Logger
import app.networkstate.BankCardItemBinding
import app.network.MainThread
import app.ui.lambda.DispatchLambda
import app.work.constraints.ConstraintLogging
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.ConstraintsState
import dispatch.NetworkStateHelper
import app.network.NetworkStateTracker
import logging.MqttLogger

// Shared network callback; the mode selects what kind of target gets notified.
class NetworkStateCallback : ConnectivityManager.NetworkCallback {
    @JvmField
    val mode: Int
    @JvmField
    val target: Any

    companion object {
        /**
         * Mode value whose events are posted to the main thread rather than handled inline.
         */
        const val MODE_POST = 0
    }

    constructor(target: Any, mode: Int): super() {
        this.mode = mode
        this.target = target
    }

    constructor(listener: DispatchLambda): super() {
        this.mode = 2
        this.target = listener
    }

    constructor(binding: BankCardItemBinding): super() {
        this.mode = 1
        this.target = binding
    }

    override fun onAvailable(network: Network) {
        // Only mode 0 reacts to a network appearing; the other modes wait for a capabilities
        // change or a loss.
        if (mode != 0) {
            super.onAvailable(network)
        } else {
            MainThread.getUiThreadHandler().post(StateUpdateTask(this, true))
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val obj = target
        when (mode) {
            1 -> {
                val bankcarditembinding: BankCardItemBinding = obj as BankCardItemBinding
                val logger: MqttLogger = bankcarditembinding.logger as MqttLogger
                val s1: String = "Network capabilities changed: %s".format(networkCapabilities)
                logger.debug("NetworkStateTracker", s1)
                // The state is re-read from the binding rather than built from the capabilities
                // passed in.
                bankcarditembinding.setState(bankcarditembinding.readNetworkState())
            }
            2 -> {
                Logger.get()
                val tag = ConstraintLogging.tag
                // Any capability change counts as the constraint being met, without inspecting the
                // capabilities.
                val networkInfo2: ConstraintsState.ConstraintsMet = ConstraintsState.ConstraintsMet
                (obj as DispatchLambda).invoke(networkInfo2)
                return
            }
            3 -> {
                Logger.get()
                val tag = NetworkStateHelper.tag
                networkCapabilities.toString()
                // On API 28 and later the state is built from the capabilities in this event;
                // earlier versions query the ConnectivityManager instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val hasCapability: Boolean = networkCapabilities.hasCapability(12)
                    val hasCapability2: Boolean = networkCapabilities.hasCapability(16)

                    // 11 is NET_CAPABILITY_NOT_METERED, so the flag is inverted
                    var metered = networkCapabilities.hasCapability(11)
                    if (metered)
                        metered = false
                    else
                        metered = true

                    var hasCapability3 = networkCapabilities.hasCapability(18)
                    var networkCapabilities2:NetworkState = NetworkState(hasCapability, hasCapability2, metered, hasCapability3)
                    (obj as NetworkStateTracker).updateState(networkCapabilities2)
                }
                else {
                    (obj as NetworkStateTracker).updateState(NetworkStateHelper.readState((obj as NetworkStateTracker).getConnectivityManager() as ConnectivityManager))
                }
            }
            else -> {
                // Mode 0 ignores capability changes; only onAvailable and onLost drive its
                // connected flag.
                super.onCapabilitiesChanged(network, networkCapabilities)
            }
        }
    }

    override fun onLost(network: Network) {
        val obj = target
        when (mode) {
            0 -> {
                // Posts false so the listener learns of the loss on the main thread, where
                // StateUpdateTask asserts it runs.
                MainThread.getUiThreadHandler().post(StateUpdateTask(this, false))
            }
            1 -> {
                val bankcarditembinding: BankCardItemBinding = obj as BankCardItemBinding
                val logger: MqttLogger = bankcarditembinding.logger as MqttLogger
                logger.debug("NetworkStateTracker", "Network connection lost")
                bankcarditembinding.setState(bankcarditembinding.readNetworkState())
            }
            2 -> {
                Logger.get()
                val tag = ConstraintLogging.tag
                val networkStateEvent: ConstraintsState.ConstraintsNotMet = ConstraintsState.ConstraintsNotMet(7)
                (obj as DispatchLambda).invoke(networkStateEvent)
                return
            }
            else -> {
                // Mode 3 and any unknown mode re-read the full state from the ConnectivityManager
                // on loss.
                Logger.get()
                val tag = NetworkStateHelper.tag
                (obj as NetworkStateTracker).updateState(NetworkStateHelper.readState((obj as NetworkStateTracker).getConnectivityManager() as ConnectivityManager))
            }
        }
    }
}
