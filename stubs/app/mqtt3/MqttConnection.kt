// Stand-in for the Courier MQTT client (not served here): its connection, with the members the app's files use:
// the connection state, the Paho client it subscribes and unsubscribes through, its event handler, logger and
// error handler.
package app.mqtt3

import logging.MqttLogger
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import subscriptions.TopicSubscription
import java.util.concurrent.locks.ReentrantLock

class MqttConnection(
    val client: CourierClient?,
    val logger: MqttLogger,
    val components: Components,
    val errorHandler: ErrorHandler,
    val hostFallbackPolicy: HostFallbackPolicy
) {
    @Volatile
    private var connecting = false

    /** Guards a connect attempt; the connect listener releases it when the attempt ends. */
    val lock = ReentrantLock()
    var connectOptions: MqttConnectOptions? = null
    var connectStartTime = 0L
    var connectSuccessTime = 0L

    fun isConnected(): Boolean = client?.paho?.isConnected == true

    fun isConnecting(): Boolean = connecting

    @Volatile
    private var disconnecting = false

    /** The network side of the connection (its monitor), when the client has one. */
    var networkHolder: s9.NetworkHolder? = null

    fun isDisconnecting(): Boolean = disconnecting

    /** Disconnects the Paho client; the connection counts as disconnecting until that ends. */
    fun disconnect() {
        disconnecting = true
        client!!.paho.disconnect(null, object : IMqttActionListener {
            override fun onSuccess(token: IMqttToken) {
                disconnecting = false
            }

            override fun onFailure(token: IMqttToken, exception: Throwable) {
                disconnecting = false
            }
        })
    }

    /** Connects the Paho client; the connection counts as connecting until the attempt ends. */
    fun connect(options: MqttConnectOptions, listener: IMqttActionListener) {
        connecting = true
        connectOptions = options
        connectStartTime = System.nanoTime()
        client!!.paho.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(token: IMqttToken) {
                connecting = false
                listener.onSuccess(token)
            }

            override fun onFailure(token: IMqttToken, exception: Throwable) {
                connecting = false
                listener.onFailure(token, exception)
            }
        })
    }

    /** Sends a ping when the client is idle, as the activity check asks. */
    fun checkActivity() {
        (client?.paho as? MqttAsyncClient)?.checkPing(null, null)
    }

    class Components(val eventHandler: EventHandler)

    /** Receives the outcome of each subscribe and unsubscribe; [callbacks] holds the client's event bus. */
    interface EventHandler {
        val callbacks: Any

        fun onSubscribeSuccess(topics: Map<String, TopicSubscription>, timeTakenMillis: Long)

        fun onSubscribeFailure(topics: Map<String, TopicSubscription>, exception: Throwable, timeTakenMillis: Long)

        fun onUnsubscribeSuccess(topics: Set<String>, timeTakenMillis: Long)

        fun onUnsubscribeFailure(topics: Set<String>, exception: Throwable, timeTakenMillis: Long)
    }

    fun interface ErrorHandler {
        fun onError(exception: MqttException, reconnect: Boolean)
    }

    /** Told of each failed connect, so it can move on to the next host. */
    fun interface HostFallbackPolicy {
        fun onFailure(reason: Throwable)
    }
}

/** The Paho client under the connection, which it subscribes and unsubscribes through. */
class CourierClient(val paho: IMqttAsyncClient)
