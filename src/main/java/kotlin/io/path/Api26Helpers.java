package kotlin.io.path;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

/**
 * App helpers that the shrinker moved into this package, called from Android 8.0 (API 26) on. Only the
 * members that the callers use.
 */
public final class Api26Helpers {
    private Api26Helpers() {
    }

    /** The action that the intent was started with. */
    public static String action(Intent intent) {
        return intent.getAction();
    }

    /** The intent's extras, read once so that they are unparcelled before the activity uses them. */
    public static Bundle extras(Intent intent) {
        return intent.getExtras();
    }

    /** The id of the channel that campaign pushes are shown on. */
    public static String campaignChannelId() {
        return "campaign";
    }

    /** The campaign pushes' channel, shown with high importance. */
    public static NotificationChannel campaignChannel() {
        return new NotificationChannel(campaignChannelId(), campaignChannelId(), NotificationManager.IMPORTANCE_HIGH);
    }

    /** A campaign push vibrates and shows its badge. */
    public static void setUpCampaignChannel(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setShowBadge(true);
    }
}
