/*
 * Builds the Intent a timer notification opens: a copy of the given intent or the app's launch
 * intent, carrying the push message and an action code as extras.
 */
package app.timer.notification

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import sdk.main.core.pushmessaging.PushMessage
import sdk.main.core.pushmessaging.TimerNotificationService

object NotificationIntents {

    /**
     * FLAG_IMMUTABLE exists only from API 23, so older devices get just FLAG_UPDATE_CURRENT.
     */
    val pendingIntentFlags: Int =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or
                PendingIntent.FLAG_UPDATE_CURRENT

    fun createLaunchIntent(service: TimerNotificationService, intent: Intent?, pushMessage: PushMessage, action1Value: Int): Intent? {
        // Cloning leaves the caller's intent unchanged; the result is null if the package has no
        // launch activity.
        val launchIntent = intent?.clone() as Intent? ?: service.packageManager.getLaunchIntentForPackage(service.packageName)

        val messageBundle = Bundle()
        messageBundle.putParcelable("ir.intrack.android.sdk.PushHandler.message", pushMessage)

        launchIntent?.apply {
            putExtra("ir.intrack.android.sdk.PushHandler.message", messageBundle)
            putExtra("ir.intrack.android.sdk.PushHandler.Action", action1Value)
        }

        return launchIntent
    }
}
