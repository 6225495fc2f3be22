package mqttconnection

import android.graphics.Canvas

/**
 * Told the MQTT connection's progress: connecting, connected, failed and disconnected, with the
 * client and connection log lines. EmptyAction is the one that drops everything.
 */
interface ConnectionListener {
    fun onConnecting(time: Long, serverUri: String)

    fun onConnected(serverUri: String, timeMillis: Long, total: Long)

    fun onConnectFailed(serverUri: String, timeMillis: Long, ex: Throwable, total: Long)

    fun onDisconnected(timeMillis: Long, serverUri: String)

    fun onProgress(current: Long, total: Long)

    fun finish()

    fun drawOn(canvas: Canvas): Boolean

    fun withFlag(handleErrors: Boolean): ConnectionListener

    fun logClient(str: String)

    fun logConnection(str: String)
}
