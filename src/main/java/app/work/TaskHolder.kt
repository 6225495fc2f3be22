package app.work

import app.mqtt3.MqttConnection
import connection.TimedActionListener
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import subscriptions.TopicSubscription
import java.util.concurrent.TimeUnit

/**
 * Holds a [payload] for the MQTT connection (its event handler keeps the event bus in one). Kind 2 is the
 * listener of a subscribe: [target] is the connection, [payload] the subscribed topics.
 */
class TaskHolder(val kind: Int, val target: Any?, val payload: Any?, val swapped: Boolean = false) : IMqttActionListener {

    override fun onSuccess(asyncActionToken: IMqttToken) {
        if (kind == 2) {
            (target as MqttConnection).components.eventHandler
                .onSubscribeSuccess(payload as Map<String, TopicSubscription>, elapsedMillis(asyncActionToken))
        }
    }

    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
        if (kind == 2) {
            (target as MqttConnection).components.eventHandler
                .onSubscribeFailure(payload as Map<String, TopicSubscription>, exception, elapsedMillis(asyncActionToken))
        }
    }
}

/** Time since the request's start, taken from the [TimedActionListener] sent with it. */
internal fun elapsedMillis(token: IMqttToken): Long =
    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - (token.userContext as TimedActionListener).startTime)
