// Stand-in for the InTrack SDK's push helpers (not served here): the typed extra lookups of API 33
// for the timer service's start intent (its push payload and the intent to open on a click).
package I9

import android.content.Intent
import androidx.annotation.RequiresApi
import java.io.Serializable

@RequiresApi(33)
object IntentExtras {
    @JvmStatic
    fun getPushMessage(intent: Intent): Serializable? = intent.getSerializableExtra("notification", Serializable::class.java)

    @JvmStatic
    fun getNotificationIntent(intent: Intent): Intent? = intent.getParcelableExtra("notification_intent", Intent::class.java)
}
