/*
 * Immutable record holding one float value beside the snapshot id given to y.h_2.
 */
package androidx.compose.runtime;

public final class FloatStateRecord extends y.h_2 {
    public final float c;

    public FloatStateRecord(long snapshotId, float value) {
        super(snapshotId);
        this.c = value;
    }
}
