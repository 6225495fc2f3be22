/*
 * Groups the timer, notification builder, remote views and push message behind one timer
 * notification.
 */
package app.timer.notification

import android.widget.RemoteViews
import app.ui.base.NotificationBuilder
import sdk.main.core.pushmessaging.PushMessage

data class TimerNotification(val timer: CountdownTimer, val builder: NotificationBuilder, val remoteViews: RemoteViews, val message: PushMessage)
