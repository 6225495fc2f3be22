// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the core singleton;
// it keeps the device id it is given on the shared core, the MQTT settings and client it is given,
// and the state of the client's connection.
package sdk.main.core

import A7.ConnectionState

object SdkCore {
    /** The MQTT settings, read through the holder's delegate as the core's bound values are. */
    val configState = Bound(Cell<Any?>(MqttConfig(null)))

    val connectionState = Cell(ConnectionState.INITIALISED)

    /** The MQTT client holder; client is set when the core starts its client. */
    val mqttClient = Bound(ClientHolder())

    fun updateDeviceId(deviceId: String?) {
        CoreProxy.instance.device = deviceId
    }

    class Bound<T>(val delegate: T)

    class Cell<T>(@Volatile private var current: T) {
        fun getValue(): T = current

        fun setValue(value: T) {
            current = value
        }
    }

    class ClientHolder {
        @Volatile
        var client: Any? = null
    }
}

/** The MQTT settings the core is given (the broker password). */
class MqttConfig(val password: String?)
