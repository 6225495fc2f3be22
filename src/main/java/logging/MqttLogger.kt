package logging

/**
 * Logger of the MQTT connection, its network state tracker and its activity check; each call
 * names the writing part as tag. EmptyAction is the one that drops everything.
 */
interface MqttLogger {
    fun debug(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun warn(tag: String, msg: String, tr: Throwable)

    fun error(tag: String, msg: String, tr: Throwable)
}
