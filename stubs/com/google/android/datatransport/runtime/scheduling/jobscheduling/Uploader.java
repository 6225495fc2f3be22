// Stand-in for datatransport-runtime's Uploader (not served): i is its client health metrics store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class Uploader {
    public final ClientHealthMetricsStore i;

    public Uploader(ClientHealthMetricsStore clientHealthMetricsStore) {
        this.i = clientHealthMetricsStore;
    }
}
