/*
 * Logs the outcome of an asynchronous MQTT publish by message id. On success it posts a
 * MessageSentEvent with the topic, QoS and message size from the MqttSendPacket stored as the
 * token's user context. On failure it reports to the client's failure monitor.
 */
package app.mqtt3

import app.mqtt.events.MessageSentEvent
import com.gojek.mqtt.client.model.MqttSendPacket
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class MqttPublishCallback(private val connection: MqttConnection) :
    IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken) {
        val id = asyncActionToken.internalToken.messageId
        val logger = connection.logger
        val tag = "MqttConnectionV2"
        val msg = "Message successfully sent for message id : $id"
        logger.debug(tag, msg)
        // The token's user context must be the MqttSendPacket attached at publish, or this cast
        // throws before any event is posted.
        val packet = asyncActionToken.internalToken.userContext as MqttSendPacket
        connection.sendEventReporter.mqttClient.eventHandler.eventBus.post(
            MessageSentEvent(
                packet.topic,
                packet.qos,
                packet.message.size
            )
        )
    }

    override fun onFailure(
        asyncActionToken: IMqttToken,
        exception: Throwable
    ) {
        val id = asyncActionToken.internalToken.messageId
        val logger = connection.logger
        val tag = "MqttConnectionV2"
        // The failure log includes only the exception's message, not its stack trace.
        val msg = "Message delivery failed for : $id, exception : ${exception.message}"
        logger.error(tag, msg)
        val packet = asyncActionToken.internalToken.userContext as MqttSendPacket
        connection.sendEventReporter.mqttClient.failureMonitor.report(10L)
    }
}
