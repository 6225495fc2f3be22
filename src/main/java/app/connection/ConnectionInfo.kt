/*
 * Holds the client identity, timing values and endpoint settings for one connection.
 */
package app.connection

data class ConnectionInfo(
   val clientId: String,
   val username: String,
   val keepaliveSeconds: Int,
   val connectTimeout: Int,
   val host: String,
   val port: Int,
   val scheme: String,
)
