/*
 * Filters SDK log messages by a level and an enable switch read from the core context's current
 * settings JSON, then wraps each accepted message in a JSON object under "message" and queues it
 * on a single-thread executor so the work runs off the caller's thread. Every level helper goes
 * through logAtLevel and then postLogMessage. As an MQTT event listener, the class also works out
 * a ConnectionState from the MQTT client's connection flags on each event and publishes it to
 * SdkCore.connectionState.
 */
package sdk.main.core

import app.async.CreditContractHelper
import app.dispatch.SwitchTaskRunnable
import A7.ConnectionState
import B7.MqttClientImpl
import E7.MqttErrorEvent
import J7.ConnectOptions
import java.util.concurrent.Executors
import mqttevents.MqttEventListener
import org.json.JSONObject
import s9.NetworkMonitor

class SdkLogger : MqttEventListener {
    companion object {
        /**
         * Shared by all callers, so queued log tasks run one at a time in the order they were
         * submitted.
         */
        private val logExecutor = Executors.newSingleThreadExecutor()

        /**
         * Builds a new ConnectOptions from the given options' builder, replacing only the password
         * with the one in the current MqttConfig. The cast throws ClassCastException if the stored
         * config is not an MqttConfig, and nothing here catches it.
         */
        @JvmStatic
        fun applyPasswordToOptions(connectOptions: ConnectOptions): ConnectOptions {
            val builder = connectOptions.toBuilder()
            val password = (SdkCore.configState.delegate.getValue() as MqttConfig).password
            builder.password = password
            return ConnectOptions(builder)
        }

        // Only takes the core context lock; the result is always false.
        @JvmStatic
        fun isLogLocked(): Boolean {
            return synchronized(CoreProxy.coreContext) { false }
        }

        /**
         * A message passes when its level's ordinal is at or above the "logLevel" setting: with
         * logLevel 2, constants of ordinal 2 and higher are posted. A missing key makes opt return
         * null and the Int cast throw, and the empty catch then drops the message.
         */
        @JvmStatic
        fun logAtLevel(message: String?, level: LogLevel) {
            try {
                val optInt = ((CoreProxy.coreContext.settings.current().json as JSONObject).opt("logLevel") as Int).toInt()
                if (level.ordinal >= optInt) {
                    // Prefixes the level name, for example "[LEVEL Info] hello".
                    postLogMessage("[LEVEL ${level.toString()}] $message")
                }
            } catch (e: Exception) { }
        }

        @JvmStatic
        fun postLogMessage(message: String?) {
            try {
                // If "logIsEnable" is missing, the Boolean cast throws and the outer catch drops
                // the message, so logging needs the key to be present and true.
                if ((CoreProxy.coreContext.settings.current().json as JSONObject).opt("logIsEnable") as Boolean) {
                    val jSONObject = JSONObject()
                    // If put fails, the empty object is still queued.
                    try {
                        jSONObject.put("message", message)
                    } catch (e: Exception) {
                    }
                    // Each call queues one task on a shared single-thread executor.
                    logExecutor.execute(SwitchTaskRunnable(jSONObject, 24))
                }
            } catch (e: Exception) {
            }
        }

        /**
         * The level helpers differ only in the LogLevel they pass to logAtLevel.
         */
        @JvmStatic
        fun logDebug(message: String?) {
            logAtLevel(message, LogLevel.Debug)
            isLogLocked()
        }

        @JvmStatic
        fun logInfo(message: String?) {
            logAtLevel(message, LogLevel.Info)
            isLogLocked()
        }

        @JvmStatic
        fun logVerbose(message: String?) {
            logAtLevel(message, LogLevel.Verbose)
            isLogLocked()
        }

        @JvmStatic
        fun logWarning(message: String?) {
            logAtLevel(message, LogLevel.Warning)
            isLogLocked()
        }

        @JvmStatic
        fun logError(message: String?, th: Throwable?) {
            logAtLevel(message, LogLevel.Error)
            isLogLocked()
        }
    }

    override fun onMqttEvent(mqttEvent: CreditContractHelper) {
        val coreContext = CoreProxy.coreContext
        if (coreContext != null && coreContext.client != null) {
            // The event is logged only when a core context with a client exists, but the state
            // update below still runs either way.
            logInfo("[MQTT_CONTROLLER] Connection: Received event: $mqttEvent")
        }
        val stateFlow = SdkCore.connectionState
        val connection = (SdkCore.mqttClient.delegate.client as MqttClientImpl).connection
        // The checks run in order: connecting first, then connected, then disconnecting. Otherwise
        // the state is DISCONNECTED only when a network holder exists and its monitor reports the
        // network lost; an idle connection with no holder, or with a live network, is INITIALISED.
        stateFlow.setValue(
            if (connection.isConnecting()) ConnectionState.CONNECTING
            else if (connection.isConnected()) ConnectionState.CONNECTED
            else if (connection.isDisconnecting()) ConnectionState.DISCONNECTING
            else {
                val networkHolder = connection.networkHolder
                if (networkHolder != null) {
                    if ((networkHolder.c as NetworkMonitor).isNetworkLost) {
                        ConnectionState.DISCONNECTED
                    } else {
                        ConnectionState.INITIALISED
                    }
                } else {
                    ConnectionState.INITIALISED
                }
            }
        )
        (mqttEvent as? MqttErrorEvent)?.let { it.error.printStackTrace() }
    }
}
