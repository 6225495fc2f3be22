/*
 * Runs countdown notifications inside a foreground service. onStartCommand either stops one timer
 * on "action_stop_timer", or reads a PushMessage, a channel, ids and durations from the intent. In
 * the second case it builds a notification with custom RemoteViews, button actions and a dismiss
 * broadcast, starts a CountdownTimer, and stores it with its builder in activeTimers under the
 * notification id. showTimerNotification re-posts a stored entry. onDestroy cancels every
 * remaining timer and clears the map.
 */
package sdk.main.core.pushmessaging

import A8.RemoteViewsApi31
import B9.NotificationHelper
import I9.IntentExtras
import app.timer.notification.CountDownType
import app.timer.notification.CountdownTimer
import app.timer.notification.NotificationIntents
import I9.NotificationType
import app.timer.notification.TimerNotification
import androidx.core.app.NotificationCompat
import O.NotificationNotifier
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import app.ui.base.NotificationBuilder
import sdk.main.core.PushTrampolineActivity
import sdk.main.core.R

class TimerNotificationService : Service() {
    /**
     * Live timers keyed by notification id. onStartCommand cancels and removes an id's old entry
     * before adding a new one, so each id holds at most one running timer.
     */
    @JvmField
    val activeTimers = LinkedHashMap<Int, TimerNotification>()

    companion object {
        private const val DEFAULT_FLAGS = 0x00000018
    }

    /**
     * Binding is refused; the service is driven only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // On N and later, NotificationHelper does the removal; older versions use
        // stopForeground(true). Timers are cancelled before the map is cleared so none keep
        // ticking after the service is gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationHelper.stopForegroundRemove(this)
        } else {
            stopForeground(true)
        }
        activeTimers.forEach { (_, notification) -> notification.timer.cancel() }
        activeTimers.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.getAction()
        // A stop request cancels and removes only that id's timer and stops the service once no
        // timers remain. A missing id (-1) changes nothing, and no notification is built on this
        // path.
        if (intent != null && action == "action_stop_timer") {
            val intExtra = intent.getIntExtra("notification_id", -1)
            if (intExtra != -1) {
                activeTimers[intExtra]?.let { it.timer.cancel() }
                activeTimers.remove(intExtra)
                if (activeTimers.isEmpty()) {
                    stopSelf()
                }
            }
            return 2
        }
        val serializableExtra: PushMessage?
        var component: PushMessage?
        var component2: Intent?
        if (intent != null) {
            // On TIRAMISU and later, the extras are read through IntentExtras; older versions use
            // the untyped "notification" and "notification_intent" getters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                component = IntentExtras.getPushMessage(intent) as PushMessage?
            } else {
                component = intent.getSerializableExtra("notification") as? PushMessage
            }
            serializableExtra = component
        } else {
            serializableExtra = null
        }
        if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                component2 = IntentExtras.getNotificationIntent(intent) as Intent?
            } else {
                component2 = intent.getParcelableExtra<Intent>("notification_intent")
            }
        } else {
            component2 = null
        }
        // Absent extras default to 0, so a request without an id posts as notification 0 with zero
        // durations.
        val intExtra2 = intent?.getIntExtra("notification_id", 0) ?: 0
        val intExtra3 = intent?.getIntExtra("small_icon", 0) ?: 0
        val stringExtra = intent?.getStringExtra("channel_id")
        val longExtra = intent?.getLongExtra("timer_duration", 0L) ?: 0L
        val longExtra2 = intent?.getLongExtra("progress_duration", 0L) ?: 0L
        // Without a message or a channel id, nothing is shown and no timer starts.
        if (serializableExtra == null || stringExtra == null) {
            return 1
        }
        // Restarting an id that is already running cancels its timer first, so two timers never
        // update the same notification.
        val existingNotification = activeTimers[intExtra2]
        existingNotification?.timer?.cancel()
        activeTimers.remove(intExtra2)
        val notificationBuilder = NotificationBuilder(this, stringExtra)
        val list = notificationBuilder.actions
        val builder = notificationBuilder.notification
        notificationBuilder.setFlag(16, true)
        builder.icon = intExtra3
        // The same message text goes through formatText for both the ticker and the content text.
        builder.tickerText = NotificationBuilder.formatText(serializableExtra.message)
        notificationBuilder.contentTitle = NotificationBuilder.formatText(serializableExtra.title)
        notificationBuilder.contentText = NotificationBuilder.formatText(serializableExtra.message)
        notificationBuilder.setFlag(2, serializableExtra.isOngoing)

        val title = serializableExtra.title
        val titleColor = serializableExtra.titleColor
        val message = serializableExtra.message
        val messageColor = serializableExtra.messageColor

        // layoutId is null when there is no customLayout, and then the standard layout is used
        // with none of the titles, texts or colors applied below.
        val timerTemplateType = serializableExtra.customLayout?.type
        val layoutId = timerTemplateType?.getLayoutResId()

        val timerTemplate = serializableExtra.customLayout
        // The progress bar tint only applies to the progress bar template.
        val progressBarColor =
            if (timerTemplateType == CountDownType.PROGRESS_BAR) timerTemplate?.progressBarColor else null

        val remoteViews = if (layoutId == null) {
            RemoteViews(getPackageName(), R.layout.layout_timer_standard)
        } else {
            val rv = RemoteViews(getApplicationContext().packageName, layoutId)
            if (title != null) {
                rv.setTextViewText(R.id.tv_title, title)
                if (titleColor != null) {
                    // Color.parseColor throws IllegalArgumentException on strings it cannot parse,
                    // such as an empty value, and nothing here catches it.
                    rv.setTextColor(R.id.tv_title, Color.parseColor(titleColor))
                }
            }
            if (message != null) {
                rv.setTextViewText(R.id.tv_message, message)
                if (messageColor != null) {
                    rv.setTextColor(R.id.tv_message, Color.parseColor(messageColor))
                }
            }
            val timeColor = timerTemplate?.timeColor
            if (timeColor != null) {
                rv.setTextColor(R.id.tv_time, Color.parseColor(timeColor))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationHelper.applyRemoteViewsStyle(rv)
            }
            // The progress tint is applied only on S and later, and only when the template type is
            // PROGRESS_BAR.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (progressBarColor != null) {
                    RemoteViewsApi31.setProgressTint(rv, ColorStateList.valueOf(Color.parseColor(progressBarColor)))
                }
            }
            rv
        }
        // On N and later, the views become the custom content inside the system-decorated frame,
        // which keeps the header and actions. Older versions replace the whole content view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.customContentView = remoteViews
            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        } else {
            builder.contentView = remoteViews
        }
        val commonFlags = NotificationIntents.pendingIntentFlags
        var i = 0
        // Each button gets its own request code i + id + 1 and launch index i + 1: for id 100 with
        // three buttons, the codes are 101, 102 and 103 and the indexes 1 to 3, while the body tap
        // uses index 0.
        serializableExtra.buttons.forEach { button ->
            val launchIntent = Intent(this@TimerNotificationService, PushTrampolineActivity::class.java)
            launchIntent.setPackage(packageName)
            // A new task is needed to start an activity from a service.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launchIntent.putExtra(
                "ir.intrack.android.sdk.PushHandler.intent",
                NotificationIntents.createLaunchIntent(
                    this@TimerNotificationService,
                    component2,
                    serializableExtra,
                    i + 1
                )
            )
            // For TIMER notifications, the id-specific data URI keeps intents for different ids
            // from comparing equal, so their PendingIntents are not merged.
            if (serializableExtra.type == NotificationType.TIMER) {
                launchIntent.putExtra("notification_id", intExtra2)
                launchIntent.setData(Uri.parse("notification://" + intExtra2))
            }
            list.add(
                NotificationCompat.Action(
                    0,
                    button.label,
                    PendingIntent.getActivity(
                        this@TimerNotificationService,
                        i + intExtra2 + 1,
                        launchIntent,
                        commonFlags
                    )
                )
            )
            i++
        }
        // The action suffix passes DismissNotificationReceiver's prefix check. The per-id data URI
        // and request code keep one delete PendingIntent per notification.
        val deleteIntent = Intent(
            this@TimerNotificationService,
            DismissNotificationReceiver::class.java
        )
            .setAction("action_dismiss_notification_" + intExtra2)
            .putExtra("notification_id", intExtra2)
            .setData(Uri.parse("notification_dismiss://" + intExtra2))
        val deletePendingIntent = PendingIntent.getBroadcast(
            this@TimerNotificationService,
            intExtra2,
            deleteIntent,
            commonFlags
        )
        builder.deleteIntent = deletePendingIntent
        // A TIMER notification with a timerLabel gets an extra action that fires the same dismiss
        // broadcast, so tapping it stops the timer, cancels the notification and tracks the
        // dismissal.
        if (serializableExtra.type == NotificationType.TIMER) {
            serializableExtra.timerLabel?.let {
                list.add(
                    NotificationCompat.Action(
                        0,
                        it,
                        deletePendingIntent
                    )
                )
                notificationBuilder.build()
            }
        }
        val mainIntent = Intent(this@TimerNotificationService, PushTrampolineActivity::class.java)
        mainIntent.setPackage(packageName)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mainIntent.putExtra("notification_id", intExtra2)
        if (serializableExtra.type == NotificationType.TIMER) {
            mainIntent.setData(Uri.parse("notification://" + intExtra2))
        }
        mainIntent.putExtra(
            "ir.intrack.android.sdk.PushHandler.intent",
            NotificationIntents.createLaunchIntent(
                this@TimerNotificationService,
                component2,
                serializableExtra,
                0
            )
        )
        // This uses the same request code as the delete broadcast, but activity and broadcast
        // PendingIntents are kept apart by type.
        notificationBuilder.contentIntent = PendingIntent.getActivity(
            this@TimerNotificationService,
            intExtra2,
            mainIntent,
            commonFlags
        )
        // The end time is now plus progress_duration: with 60000 ms at time N, the timer gets an
        // end of N + 60000 and a progress duration of 60000, alongside the separate
        // timer_duration.
        val countDownTimer = CountdownTimer(
            longExtra,
            remoteViews,
            serializableExtra,
            System.currentTimeMillis() + longExtra2,
            longExtra2,
            this@TimerNotificationService,
            intExtra2
        )
        // The entry must be stored before showTimerNotification, which returns without posting
        // when the id is missing.
        activeTimers[intExtra2] = TimerNotification(
            countDownTimer,
            notificationBuilder,
            remoteViews,
            serializableExtra
        )
        countDownTimer.start()
        showTimerNotification(intExtra2)
        // The service enters the foreground with the same id and notification, so each new timer
        // request refreshes the foreground notification.
        startForeground(intExtra2, notificationBuilder.build())
        return 1
    }

    /**
     * Rebuilds the stored builder, ORs DEFAULT_FLAGS into the result and posts it under the same
     * id, replacing the shown notification. Unknown ids are ignored.
     */
    fun showTimerNotification(notificationId: Int) {
        val notification = activeTimers[notificationId] ?: return
        NotificationNotifier(this@TimerNotificationService).notify(
            notificationId,
            notification.builder.build().apply { flags = flags or DEFAULT_FLAGS }
        )
    }
}
