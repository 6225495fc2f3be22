/*
 * Carries a keep-alive interval in minutes together with probeCount and convergenceTime;
 * connectionInfo defaults to null.
 */
package app.mqtt.events

import app.async.CreditContractHelper
import app.connection.ConnectionInfo

data class OptimalKeepAliveFoundEvent @JvmOverloads constructor(
    val timeMinutes: Int,
    val probeCount: Int,
    val convergenceTime: Int,
    override var connectionInfo: ConnectionInfo? = null
) : CreditContractHelper()
