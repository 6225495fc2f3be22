/*
 * Describes a push notification's content as read by TimerNotificationService: texts and their
 * colors, an optional image and timer layout, action buttons, the ongoing flag, the type and a
 * timer label. It is Parcelable so it can travel inside intents.
 */
package sdk.main.core.pushmessaging

import I9.NotificationType
import app.timer.notification.TimerTemplate
import android.net.Uri
import android.os.Parcelable
import sdk.main.core.PushButton
import sdk.main.core.PushTrampolineActivity

interface PushMessage : Parcelable {
    val buttons: ArrayList<PushButton>

    val customLayout: TimerTemplate?

    val imageUri: Uri?

    val isOngoing: Boolean

    val message: String?

    val messageColor: String?

    val timerLabel: String?

    val title: String?

    val titleColor: String?

    val type: NotificationType

    fun openTrampoline(pushTrampolineActivity: PushTrampolineActivity, i: Int)
}
