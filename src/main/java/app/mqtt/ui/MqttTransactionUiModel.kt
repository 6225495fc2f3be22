/*
 * Holds one MQTT packet's details as strings and a sent flag; all fields default, so no-argument
 * construction works.
 */
package app.mqtt.ui

data class MqttTransactionUiModel(
    val id: Long = 0,
    val packetName: String = "",
    val packetPreview: String = "",
    val isSent: Boolean = false,
    val transmissionTime: String = "",
    val bytesString: String = "",
    val packetInfo: String = "",
    val packetBody: String = "",
    val shareText: String = "",
)
