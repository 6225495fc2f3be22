/*
 * Immutable record pairing a snapshot id, passed to y.h_2, with one double value.
 */
package androidx.compose.runtime;

public final class DoubleStateRecord extends y.h_2 {
    public final double c;

    public DoubleStateRecord(long snapshotId, double value) {
        super(snapshotId);
        this.c = value;
    }
}
