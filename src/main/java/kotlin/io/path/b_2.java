package kotlin.io.path;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

/**
 * App helpers that the shrinker moved into this package; the callers look for them here under
 * this name. Only the members that they call.
 */
public final class b_2 {
    private b_2() {
    }

    /** The action that the intent was started with. */
    public static String x(Intent intent) {
        return intent.getAction();
    }

    /** The intent's extras, read once so that they are unparcelled before the activity uses them. */
    public static Bundle C(Intent intent) {
        return intent.getExtras();
    }

    /** The id of the channel that campaign pushes are shown on. */
    public static String u() {
        return "campaign";
    }

    /** The campaign pushes' channel, shown with high importance. */
    public static NotificationChannel e() {
        return new NotificationChannel(u(), u(), NotificationManager.IMPORTANCE_HIGH);
    }

    /** A campaign push vibrates and shows its badge. */
    public static void v(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setShowBadge(true);
    }
}
