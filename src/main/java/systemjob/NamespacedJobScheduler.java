package systemjob;

import android.app.job.JobScheduler;

/**
 * Returns a scheduler scoped to WorkManager's job namespace.
 */
public abstract class NamespacedJobScheduler {

    /**
     * Jobs scheduled through the returned scheduler stay apart from other namespaces, so job ids
     * cannot collide.
     */
    public static JobScheduler forNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
