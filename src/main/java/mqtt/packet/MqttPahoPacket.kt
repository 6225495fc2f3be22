/*
 * Pairs a key with header and payload slices, each given as array, offset and length.
 */
package mqtt.packet

data class MqttPahoPacket(
    val key: String,
    val headerBytes: ByteArray,
    val headerOffset: Int,
    val headerLength: Int,
    val payloadBytes: ByteArray,
    val payloadOffset: Int,
    val payloadLength: Int
)
