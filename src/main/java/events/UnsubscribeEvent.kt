package events

/** The MQTT client's unsubscribe-attempt event, recovered as app.mqtt.events.MqttUnsubscribeAttemptEvent. */
typealias UnsubscribeEvent = app.mqtt.events.MqttUnsubscribeAttemptEvent
