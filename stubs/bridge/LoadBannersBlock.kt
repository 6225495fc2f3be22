// Stand-in for the Courier MQTT client (not served here): the bridge between the client and its scheduler,
// which the activity check runs through: the connection, its activity check and the scheduler of the next check.
package bridge

import android.os.Handler
import app.mqtt3.MqttConnection

class LoadBannersBlock(val connection: MqttConnection, val activityScheduler: ActivityScheduler) {
    fun checkActivity() = connection.checkActivity()

    /** Posts [check] again after [intervalMillis] each time the check asks for the next run. */
    class ActivityScheduler(private val handler: Handler, private val intervalMillis: Long) {
        var check: Runnable? = null

        fun scheduleNext() {
            check?.let {
                handler.removeCallbacks(it)
                handler.postDelayed(it, intervalMillis)
            }
        }
    }
}
