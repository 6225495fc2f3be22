/*
 * Checks connectivity by resolving a fixed host name on an AsyncTask background thread. It then
 * reports on the main thread: isConnect when resolution succeeded, isDisconnect when it threw.
 */
package app.connectivity

import android.os.AsyncTask

import com.telnorio.ewano.core.util.InternetConnectionCallback

import java.net.InetAddress

class InternetCheckTask(val listener: InternetConnectionCallback) : AsyncTask<Any?, Void?, Any?>() {
    override fun doInBackground(vararg params: Any?): Any? {
        return try {
            val address = InetAddress.getByName("google.com")
            // Reaching this point means the host name could be resolved
            !"".equals(address)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onPostExecute(success: Any?) {
        // A null or false result both count as disconnected.
        if (success != null && (success as Boolean))
            listener.isConnect()
        else
            listener.isDisconnect()
    }
}
