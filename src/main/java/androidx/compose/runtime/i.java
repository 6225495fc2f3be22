/*
 * Record holding one long value beside the snapshot id passed to y.h_2.
 */
package androidx.compose.runtime;

public final class i extends y.h_2 {
    public final long c;

    public i(long snapshotId, long value) {
        super(snapshotId);
        this.c = value;
    }
}
