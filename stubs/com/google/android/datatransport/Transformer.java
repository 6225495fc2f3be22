// Stand-in for datatransport-api's Transformer (not served): turns an event's payload into what the
// transport sends.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
