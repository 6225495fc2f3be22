package E7

/** The SDK's name for a listener of MQTT client events. */
typealias EventBus = mqttevents.MqttEventListener
