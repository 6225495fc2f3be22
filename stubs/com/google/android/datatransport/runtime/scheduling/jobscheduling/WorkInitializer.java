// Stand-in for datatransport-runtime's WorkInitializer (not served): b is its event store, c its
// work scheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class WorkInitializer {
    public final EventStore b;
    public final WorkScheduler c;

    public WorkInitializer(EventStore store, WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
