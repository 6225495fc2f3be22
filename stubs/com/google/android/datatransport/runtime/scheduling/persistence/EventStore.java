// Stand-in for datatransport-runtime's EventStore (not served), under the shrunk member names the
// app's copy calls: i() cleans up old events and returns how many went, N() lists the active
// transport contexts.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int i();

    Iterable<Object> N();
}
