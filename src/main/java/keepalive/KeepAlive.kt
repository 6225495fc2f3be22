/*
 * Immutable value holding a network type, its name and a keep-alive minutes count.
 */
package keepalive

data class KeepAlive(val networkType: Int, val networkName: String, val keepAliveMinutes: Int)
