// Stand-in for datatransport-runtime's ClientHealthMetricsStore (not served), under the shrunk member
// names the app's copy calls: e() loads the client metrics, a() resets them.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object e();

    void a();
}
