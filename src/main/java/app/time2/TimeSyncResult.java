/*
 * Holds three long values, an offset, a delay and a timestamp, each set once by the constructor
 * and exposed as public final fields.
 */
package app.time2;

import app.ui.binding.EmptyConsumer;

public final class TimeSyncResult {

    public final long offsetMillis;
    public final long delayMillis;
    public final long timestampMillis;

    public TimeSyncResult(long offsetMillis, long delayMillis, long timestampMillis, EmptyConsumer emptyConsumer) {
        this.offsetMillis = offsetMillis;
        this.delayMillis = delayMillis;
        this.timestampMillis = timestampMillis;
    }
}
