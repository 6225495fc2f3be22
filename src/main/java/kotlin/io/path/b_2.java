package kotlin.io.path;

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
}
