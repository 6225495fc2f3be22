/*
 * Holds an immutable triple of notification id, notification and foreground service type, with
 * value equality over all three. Two instances are equal only when both ints match and their
 * notifications compare equal, and hashCode mixes the same three values, so equal instances hash
 * alike.
 */
package async;

import android.app.Notification;

/**
 * Information about ongoing work that runs as a foreground service: the notification id, the
 * notification to show and the foreground service type.
 */
public final class ActionCallback {

    public final int notificationId;
    public final Notification notification;

    public final int foregroundServiceType;

    public ActionCallback(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ActionCallback that = (ActionCallback) o;

        if (notificationId != that.notificationId) {
            return false;
        }
        if (foregroundServiceType != that.foregroundServiceType) {
            return false;
        }
        // Needs a non-null notification; a null one throws NullPointerException here and in
        // hashCode.
        return notification.equals(that.notification);

    }

    @Override
    public int hashCode() {
        // Example: id 5 and type 1 give 31 * 5 + 1 = 156, and the next step gives 31 * 156 plus
        // the notification's hash.
        int result = 31 * notificationId + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels read ForegroundInfo and m-prefixed names rather than this class's own field
        // names.
        return "ForegroundInfo{"
                + "mNotificationId=" + notificationId
                + ", mForegroundServiceType=" + foregroundServiceType
                + ", mNotification=" + notification + '}';
    }
}
