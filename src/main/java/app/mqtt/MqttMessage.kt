/*
 * Pairs an MQTT topic with a TargetAndKind payload as one immutable value.
 */
package app.mqtt

import androidx.lifecycle.TargetAndKind

data class MqttMessage (val topic: String, val message: TargetAndKind)
