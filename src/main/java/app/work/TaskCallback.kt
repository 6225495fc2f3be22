package app.work

import app.mqtt3.MqttConnection
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Listener of an MQTT request. Kind 2 is the listener of an unsubscribe: [target] is the connection,
 * [payload] the topics.
 */
class TaskCallback(val kind: Int, val target: Any?, val payload: Any?, val swapped: Boolean = false) : IMqttActionListener {

    override fun onSuccess(asyncActionToken: IMqttToken) {
        if (kind == 2) {
            (target as MqttConnection).components.eventHandler
                .onUnsubscribeSuccess(payload as Set<String>, elapsedMillis(asyncActionToken))
        }
    }

    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
        if (kind == 2) {
            (target as MqttConnection).components.eventHandler
                .onUnsubscribeFailure(payload as Set<String>, exception, elapsedMillis(asyncActionToken))
        }
    }
}
