package androidx.lifecycle;

/**
 * ProcessLifecycleOwner's delayed-pause steps. They are Kotlin-internal in lifecycle-process, so their
 * public JVM names are called from here.
 */
public final class ProcessLifecycleSteps {
    private ProcessLifecycleSteps() {
    }

    /** ON_PAUSE when no activity is resumed (the owner records that it went out). */
    public static void dispatchPauseIfNeeded(ProcessLifecycleOwner owner) {
        owner.dispatchPauseIfNeeded$lifecycle_process_release();
    }

    /** ON_STOP when no activity is started and ON_PAUSE went out. */
    public static void dispatchStopIfNeeded(ProcessLifecycleOwner owner) {
        owner.dispatchStopIfNeeded$lifecycle_process_release();
    }
}
