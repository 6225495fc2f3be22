/*
 * Handles the delete broadcast for push and timer notifications. It processes only actions
 * starting with "action_dismiss_notification_" that carry a notification_id. It asks
 * TimerNotificationService to stop that id's timer and cancels the notification. It then records a
 * "push_notification_dismissed" event with the id under "i", sending it to the tracker and
 * flushing when the core is ready, and otherwise saving it to Storage under
 * CACHED_DISMISS_PUSH_EVENTS for later.
 */
package sdk.main.core.pushmessaging

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Date
import sdk.main.core.CoreProxy
import sdk.main.core.Storage

class DismissNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.getAction()
        if (action == null || !action.startsWith("action_dismiss_notification_")) {
            return
        }
        val intExtra = intent.getIntExtra("notification_id", -1)
        // -1 is the default when the extra is absent, so such broadcasts end here after passing
        // the prefix check.
        if (intExtra != -1) {
            (context.getSystemService("notification") as NotificationManager).also {
                Intent(context, TimerNotificationService::class.java)
                    .setAction("action_stop_timer")
                    .putExtra("notification_id", intExtra).let { context.startService(it) }
                it.cancel(intExtra)
            }
            val valueOf = intExtra.toString()
            val coreContext = CoreProxy.coreContext
            if (coreContext.isReady()) {
                val hashMap = HashMap<String, String>()
                hashMap["i"] = valueOf
                val tracker = coreContext.getTracker()
                tracker.trackEvent(null, null, "push_notification_dismissed", hashMap)
                coreContext.flush()
                return
            }
            // The cached value is "id@millis": id 42 dismissed at time T is stored as "42@T".
            val time = Date().time
            synchronized(Storage::class.java) {
                Storage.saveString(
                    context,
                    "CACHED_DISMISS_PUSH_EVENTS",
                    valueOf + "@" + time
                )
            }
        }
    }
}
