/*
 * Holds a failed unsubscribe's topics, its CourierException and elapsed milliseconds;
 * connectionInfo defaults to null and stays assignable.
 */
package app.mqtt.events

import app.async.CreditContractHelper
import app.connection.ConnectionInfo
import courier.CourierException

data class MqttUnsubscribeFailureEvent @JvmOverloads constructor(
    val topics: Set<String>,
    val exception: CourierException,
    val timeTakenMillis: Long,
    override var connectionInfo: ConnectionInfo? = null
) : CreditContractHelper()
