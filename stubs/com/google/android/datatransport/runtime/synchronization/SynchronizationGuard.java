// Stand-in for datatransport-runtime's SynchronizationGuard (the transport runtime is not served):
// runs a critical section under the event store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    /** The shrunk name the app's code calls runCriticalSection by. */
    default <T> T b(CriticalSection<T> criticalSection) {
        return runCriticalSection(criticalSection);
    }
}
