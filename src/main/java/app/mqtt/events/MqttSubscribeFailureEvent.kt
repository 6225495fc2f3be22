/*
 * Holds a failed subscribe's topics with their Int values, its CourierException and elapsed
 * milliseconds; connectionInfo defaults to null.
 */
package app.mqtt.events

import app.async.CreditContractHelper
import app.connection.ConnectionInfo
import courier.CourierException

data class MqttSubscribeFailureEvent @JvmOverloads constructor(
    val topics: Map<out String, Int>,
    val exception: CourierException,
    val timeTakenMillis: Long,
    override var connectionInfo: ConnectionInfo? = null
) : CreditContractHelper()
