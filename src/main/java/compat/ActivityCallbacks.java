package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.task.TaskRunnable;

/**
 * Follows an activity that is being recreated: once the old instance is destroyed without having
 * been started again, its stop is queued on the activity thread (TaskRunnable kind 6), which the
 * platform would otherwise skip on API 26 and 27.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated; set through TaskRunnable kind 4. */
    public Object token;
    private Activity activity;
    private final int recreatingHashCode;
    private boolean started = false;
    private boolean destroyed = false;
    private boolean stopQueued = false;

    public ActivityCallbacks(Activity aboutToRecreate) {
        this.activity = aboutToRecreate;
        this.recreatingHashCode = aboutToRecreate.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (destroyed && !stopQueued && !started && queueOnStop(activity)) {
            stopQueued = true;
            token = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }

    /** Queues the stop of the recreated activity's old instance when [activity] is that instance. */
    private boolean queueOnStop(Activity activity) {
        try {
            Object activityToken = RecreateSupport.tokenMap.get(activity);
            if (activityToken != token || activity.hashCode() != recreatingHashCode) {
                return false;
            }
            Object activityThread = RecreateSupport.instanceMap.get(activity);
            RecreateSupport.handler.postAtFrontOfQueue(new TaskRunnable(TaskRunnable.KIND_APPCOMPAT_RECREATE, activityToken, activityThread));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
