package systemjob;

import android.app.job.JobInfo;

/**
 * Sets the trace tag on a job that is being built.
 */
public abstract class TraceTagHelper {

    /**
     * The tag is passed as given, with no null or empty check.
     */
    public static void applyTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }
}
