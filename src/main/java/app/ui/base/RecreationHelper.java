package app.ui.base;

import java.lang.reflect.Method;

import compat.RecreateSupport;

/** The activity thread's stop methods that the queued stop of a recreated activity calls. */
public final class RecreationHelper {
    /** performStopActivity(IBinder, boolean, String), or null where the platform lacks it. */
    public static final Method stopWithReasonMethod = RecreateSupport.instanceField;

    /** performStopActivity(IBinder, boolean). */
    public static final Method stopMethod = RecreateSupport.tokenField;

    private RecreationHelper() {
    }
}
