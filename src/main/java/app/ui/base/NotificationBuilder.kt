package app.ui.base

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

/** The support library's notification action, under the name the platform copier reads it by. */
typealias NotificationAction = NotificationCompat.Action

/**
 * The app's notification builder state, read field by field by ViewModelLazy's copier into a
 * platform Notification.Builder. Starts as NotificationCompat.Builder does: the base notification
 * stamped now, the default audio stream, show-when and system contextual actions on.
 */
class NotificationBuilder(@JvmField val context: Context, @JvmField var channelId: String?) {
    @JvmField val notification = Notification().apply {
        `when` = System.currentTimeMillis()
        audioStreamType = -1
    }
    @JvmField var contentTitle: CharSequence? = null
    @JvmField var contentText: CharSequence? = null
    @JvmField var contentIntent: PendingIntent? = null
    @JvmField var contentView: RemoteViews? = null
    @JvmField var largeIcon: IconCompat? = null
    @JvmField var number = 0
    @JvmField var priority = 0
    @JvmField var showWhen = true
    @JvmField var localOnly = false
    @JvmField var color = 0
    @JvmField var visibility = 0
    @JvmField var extras: Bundle? = null
    @JvmField var allowSystemGeneratedContextualActions = true
    @JvmField val actions = ArrayList<NotificationAction>()
    @JvmField val invisibleActions = ArrayList<NotificationAction>()
    @JvmField val people: ArrayList<String>? = ArrayList()
    @JvmField val persons: ArrayList<Person>? = ArrayList()
}
