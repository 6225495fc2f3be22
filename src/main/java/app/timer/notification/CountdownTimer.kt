package app.timer.notification

import android.content.Intent
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.widget.RemoteViews
import sdk.main.core.R
import sdk.main.core.pushmessaging.PushMessage
import sdk.main.core.pushmessaging.TimerNotificationService

/**
 * Counts a timer notification down once a second: the remaining time (and, for the progress bar
 * template, the progress towards [endTimeMillis]) goes into its views and the notification is
 * posted again; at the end the service is asked to stop the timer.
 */
class CountdownTimer(
    duration: Long,
    private val remoteViews: RemoteViews,
    private val message: PushMessage,
    private val endTimeMillis: Long,
    private val progressDuration: Long,
    private val service: TimerNotificationService,
    private val notificationId: Int
) : CountDownTimer(duration, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        show(millisUntilFinished)
    }

    override fun onFinish() {
        show(0L)
        service.startService(
            Intent(service, TimerNotificationService::class.java)
                .setAction("action_stop_timer")
                .putExtra("notification_id", notificationId)
        )
    }

    private fun show(millisLeft: Long) {
        remoteViews.setTextViewText(R.id.tv_time, DateUtils.formatElapsedTime(millisLeft / 1000))
        if (message.customLayout?.type == CountDownType.PROGRESS_BAR && progressDuration > 0) {
            val left = (endTimeMillis - System.currentTimeMillis()).coerceIn(0L, progressDuration)
            remoteViews.setProgressBar(R.id.progress_bar, 100, (100 * (progressDuration - left) / progressDuration).toInt(), false)
        }
        service.showTimerNotification(notificationId)
    }
}
