/*
 * Wraps Notification and Notification.Action builder calls that the platform offers only from a
 * given Android API level, one object per level, so each call can sit behind its own
 * Build.VERSION.SDK_INT check. Every member is a @JvmStatic pass-through to the platform builder
 * it is given. The ones that take only a builder write a fixed value (null, 0, a NONE constant or
 * false).
 */
package app.ui.base

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import android.widget.RemoteViews

/**
 * Per-API-level setters of the notification copier. Where the copier passes no value, the
 * builder's default for that setting is written.
 */
object NotificationApi23Helper {
    /**
     * Notification.Builder.setLargeIcon(Icon) exists only from API 23; a null icon is passed on as
     * it is.
     */
    @JvmStatic
    fun setLargeIcon(builder: Notification.Builder, icon: Icon?) {
        builder.setLargeIcon(icon)
    }

    @JvmStatic
    fun createActionBuilder(icon: Icon?, title: CharSequence?, intent: PendingIntent?): Notification.Action.Builder =
        Notification.Action.Builder(icon, title, intent)
}

object NotificationApi24Helper {
    @JvmStatic
    fun setAllowGeneratedReplies(builder: Notification.Action.Builder, allow: Boolean) {
        builder.setAllowGeneratedReplies(allow)
    }

    @JvmStatic
    fun setRemoteInputHistory(builder: Notification.Builder) {
        // The null is typed as CharSequence[] to match the parameter, so no reply history is
        // written.
        builder.setRemoteInputHistory(null as Array<CharSequence>?)
    }

    @JvmStatic
    fun setCustomContentView(builder: Notification.Builder, view: RemoteViews) {
        builder.setCustomContentView(view)
    }
}

object NotificationApi26Helper {
    @JvmStatic
    fun createBuilder(context: Context, channelId: String?): Notification.Builder = Notification.Builder(context, channelId)

    @JvmStatic
    fun setBadgeIconType(builder: Notification.Builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE)
    }

    @JvmStatic
    fun setSettingsText(builder: Notification.Builder) {
        builder.setSettingsText(null)
    }

    @JvmStatic
    fun setShortcutId(builder: Notification.Builder) {
        builder.setShortcutId(null)
    }

    @JvmStatic
    fun setTimeoutAfter(builder: Notification.Builder) {
        // 0 ms sets no timeout, so the notification is not cancelled after a delay.
        builder.setTimeoutAfter(0L)
    }

    @JvmStatic
    fun setGroupAlertBehavior(builder: Notification.Builder) {
        // GROUP_ALERT_ALL lets both the group summary and its children alert.
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL)
    }
}

object NotificationApi28Helper {
    @JvmStatic
    fun setSemanticAction(builder: Notification.Action.Builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE)
    }
}

object NotificationApi29Helper {
    @JvmStatic
    fun setContextual(builder: Notification.Action.Builder) {
        builder.setContextual(false)
    }

    @JvmStatic
    fun setAllowSystemGeneratedContextualActions(builder: Notification.Builder, allow: Boolean) {
        // The flag comes from the caller; NotificationBuilder starts it as true.
        builder.setAllowSystemGeneratedContextualActions(allow)
    }

    @JvmStatic
    fun setBubbleMetadata(builder: Notification.Builder) {
        builder.setBubbleMetadata(null)
    }
}

object NotificationApi31Helper {
    @JvmStatic
    fun setAuthenticationRequired(builder: Notification.Action.Builder) {
        // false keeps the action usable without unlocking the device.
        builder.setAuthenticationRequired(false)
    }
}
