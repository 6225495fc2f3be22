/*
 * Immutable record holding one int value beside the snapshot id given to y.h_2.
 */
package androidx.compose.runtime;

public final class IntStateRecord extends y.h_2 {
    public final int c;

    public IntStateRecord(long snapshotId, int value) {
        super(snapshotId);
        this.c = value;
    }
}
