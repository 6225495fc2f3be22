package logging

/**
 * Logger of the MQTT connection and the network state tracker: a tag and a message, and for
 * warnings and errors the cause.
 */
interface MqttLogger {
    fun debug(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun warn(tag: String, msg: String, tr: Throwable)

    fun error(tag: String, msg: String, tr: Throwable)
}
