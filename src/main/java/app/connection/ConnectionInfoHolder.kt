/*
 * Wraps a ConnectionInfo in ShimmerBase, and value() returns that same instance.
 */
package app.connection

import app.shimmer.ShimmerBase

class ConnectionInfoHolder(val connectionInfo: ConnectionInfo): ShimmerBase<ConnectionInfo>(connectionInfo) {
    override fun value(): ConnectionInfo = connectionInfo
}
