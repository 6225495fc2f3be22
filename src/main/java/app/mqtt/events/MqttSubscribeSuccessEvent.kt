/*
 * Holds a successful subscribe's topics, kept in insertion order by LinkedHashMap, and elapsed
 * milliseconds; connectionInfo defaults to null.
 */
package app.mqtt.events

import app.async.CreditContractHelper
import app.connection.ConnectionInfo
import java.util.LinkedHashMap

data class MqttSubscribeSuccessEvent @JvmOverloads constructor(
    val topics: LinkedHashMap<String, Int>,
    val timeTakenMillis: Long,
    override var connectionInfo: ConnectionInfo? = null
) : CreditContractHelper()
