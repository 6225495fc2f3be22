/*
 * Holds a successful unsubscribe's topics and elapsed milliseconds, with a nullable, reassignable
 * connectionInfo.
 */
package app.mqtt.events

import app.async.CreditContractHelper
import app.connection.ConnectionInfo

data class MqttUnsubscribeSuccessEvent(
    val topics: Set<String>,
    val timeTakenMillis: Long,
    override var connectionInfo: ConnectionInfo? = null
) : CreditContractHelper() {
    /**
     * Takes time before topics, swaps them into the primary constructor's order and leaves
     * connectionInfo null.
     */
    constructor(timeTakenMillis: Long, topics: Set<String>) : this(topics, timeTakenMillis)
}
