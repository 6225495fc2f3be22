package mqtt

/**
 * The courier's MQTT client as its network handler holds it; the handler only keeps a reference.
 */
interface AndroidMqttClient
