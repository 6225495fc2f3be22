package app.async

import app.connection.ConnectionInfo

/**
 * Base of the MQTT client events (socket, handshake, subscribe, unsubscribe, keep-alive): each
 * event may carry the connection it happened on.
 */
abstract class CreditContractHelper {
    abstract var connectionInfo: ConnectionInfo?
}
