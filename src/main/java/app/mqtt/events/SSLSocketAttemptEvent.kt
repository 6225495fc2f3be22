/*
 * Records an SSL socket attempt to a port and nullable host with its timeout; connectionInfo
 * defaults to null.
 */
package app.mqtt.events

import app.async.CreditContractHelper
import app.connection.ConnectionInfo

data class SSLSocketAttemptEvent @JvmOverloads constructor(
    val port : Int,
    val host: String?,
    val timeout: Long,
    override var connectionInfo: ConnectionInfo? = null
): CreditContractHelper()
