package app.mqtt.events

/** The MQTT client's event bus, as the connect callback names it. */
typealias EventBus = events.EventBus
