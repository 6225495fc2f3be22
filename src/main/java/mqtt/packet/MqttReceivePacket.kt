/*
 * Holds a received message's bytes with its id, nanosecond timestamp and topic.
 */
package mqtt.packet

data class MqttReceivePacket(
    val message: ByteArray,
    val messageId: Long,
    val nanosTimestamp: Long,
    val topic: String
)
