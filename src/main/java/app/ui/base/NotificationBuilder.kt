package app.ui.base

import android.app.Notification
import android.os.Build
import app.callbacks.ViewModelLazy
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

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
    @JvmField val actions = ArrayList<NotificationCompat.Action>()
    @JvmField val invisibleActions = ArrayList<NotificationCompat.Action>()
    @JvmField val people: ArrayList<String>? = ArrayList()
    @JvmField val persons: ArrayList<Person>? = ArrayList()
    @JvmField var style: NotificationCompat.Style? = null

    /** The custom content view (the copier sets it on the platform builder from API 24). */
    var customContentView: RemoteViews?
        get() = contentView
        set(value) {
            contentView = value
        }

    /** Sets or clears [mask] in the base notification's flags. */
    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun setStyle(style: NotificationCompat.Style?) {
        this.style = style
    }

    /** Builds the platform notification through the copier, with the decorated custom-view style from API 24. */
    fun build(): Notification {
        val copier = ViewModelLazy(this)
        val platform = copier.builder as Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (style is NotificationCompat.DecoratedCustomViewStyle) platform.setStyle(Notification.DecoratedCustomViewStyle())
        } else {
            platform.setExtras(copier.cachedValue as Bundle)
        }
        return platform.build()
    }

    companion object {
        /** Text cut to the 5120 characters a notification keeps. */
        @JvmStatic
        fun formatText(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
