/*
 * Holds a list of server URIs and an index into it, and moves the index round-robin when a failure
 * carries MQTT reason code 0.
 */
package app.mqtt2

import java.util.Collections

import org.eclipse.paho.client.mqttv3.MqttException

internal class ServerUriRotator {

    val serverUris: List<String?>
    var currentIndex: Int = 0

    /**
     * The list is copied before the emptiness check, so later changes to the caller's list do not
     * affect it.
     */
    constructor(serverUris: List<String?>) {
        this.serverUris = serverUris.toList()
        if (serverUris.isEmpty()) {
            throw IllegalArgumentException("serverUris should not be empty")
        }
    }

    /**
     * The index starts at 1 over a single null entry; the first code-0 failure wraps it to 0,
     * since (1 + 1) % 1 == 0.
     */
    constructor() {
        currentIndex = 1
        this.serverUris = Collections.singletonList(null)
    }

    /**
     * Keeps the given ArrayList itself instead of a copy and does not check for emptiness.
     */
    constructor(serverUris: ArrayList<String?>) {
        this.serverUris = serverUris
    }

    // Moves on to the next server URI when the failure carries reason code 0
    fun onFailure(exception: Throwable) {
        if (exception is MqttException) {
            // With three URIs and index 2, code 0 gives (2 + 1) % 3 = 0; any other code, or a
            // failure that is not an MqttException, leaves the index unchanged.
            when (exception.reasonCode.toShort()) {
                0.toShort(),
                    -> currentIndex = (currentIndex + 1) % serverUris.size
            }
        }
    }
}
