package compat;

import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective handles that recreating an activity on API 26 and 27 needs (androidx.core's
 * ActivityRecreator keeps its own copy package-private). Each is null where the platform lacks it.
 */
public final class RecreateSupport {
    /** The main thread's handler, on which the lifecycle callbacks are registered and removed. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private static final Class<?> activityThreadClass = activityThreadClass();

    /** Activity.mMainThread: the ActivityThread that runs the activity. */
    public static final Field instanceMap = field("mMainThread");

    /** Activity.mToken: the activity's token in its ActivityThread. */
    public static final Field tokenMap = field("mToken");

    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method instanceField = method("performStopActivity", IBinder.class, boolean.class, String.class);

    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method tokenField = method("performStopActivity", IBinder.class, boolean.class);

    /** ActivityThread.requestRelaunchActivity, which only API 26 and 27 need to call. */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? method("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class, int.class,
            boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class,
            boolean.class, boolean.class)
            : null;

    private RecreateSupport() {
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
