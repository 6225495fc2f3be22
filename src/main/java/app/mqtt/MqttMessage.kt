package app.mqtt

import androidx.lifecycle.a0_2

/**
 * Pairs a topic with its payload; the payload type is used as it stands.
 */
data class MqttMessage (val topic: String, val message: a0_2)
