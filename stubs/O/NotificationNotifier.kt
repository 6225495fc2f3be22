// Stand-in for the InTrack SDK's notification poster (not served here): posts through the
// notification manager.
package O

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationNotifier(private val context: Context) {
    @android.annotation.SuppressLint("MissingPermission")
    fun notify(id: Int, notification: Notification) = NotificationManagerCompat.from(context).notify(id, notification)
}
