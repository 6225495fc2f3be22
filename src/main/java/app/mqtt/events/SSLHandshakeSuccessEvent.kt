/*
 * Records a completed SSL handshake with port, nullable host, timeout and elapsed milliseconds.
 */
package app.mqtt.events

import app.async.CreditContractHelper
import app.connection.ConnectionInfo

data class SSLHandshakeSuccessEvent(
    val port : Int,
    val host: String?,
    val timeout: Long,
    val timeTakenMillis: Long,
    override var connectionInfo: ConnectionInfo? = null
): CreditContractHelper() {
    /**
     * Takes host last and reorders the arguments for the primary constructor, leaving
     * connectionInfo null.
     */
    constructor(port: Int, timeout: Long, timeTakenMillis: Long, host: String?) :
        this(port, host, timeout, timeTakenMillis)
}
