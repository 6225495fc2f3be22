// Stand-in for datatransport-runtime's WorkScheduler (not served): a(context, attempt) schedules the
// upload of a transport context.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface WorkScheduler {
    void a(Object transportContext, int attemptNumber);
}
