/*
 * Records an unsubscribe attempt for a set of topics; @JvmOverloads gives Java callers a
 * constructor without connectionInfo.
 */
package app.mqtt.events

import app.async.CreditContractHelper
import app.connection.ConnectionInfo

data class MqttUnsubscribeAttemptEvent @JvmOverloads constructor(
    val topics: Set<String>,
    override var connectionInfo: ConnectionInfo? = null
) : CreditContractHelper()
