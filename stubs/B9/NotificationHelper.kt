// Stand-in for the InTrack SDK's notification helpers (not served here): the API 24 way a service
// leaves the foreground and removes its notification.
package B9

import android.app.Service
import androidx.annotation.RequiresApi

@RequiresApi(24)
object NotificationHelper {
    @JvmStatic
    fun stopForegroundRemove(service: Service) = service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
}
