/*
 * Record with a final object reference beside the snapshot id passed to y.h_2.
 */
package androidx.compose.runtime;

public final class ObjectStateRecord extends y.h_2 {
    public final Object c;

    public ObjectStateRecord(long snapshotId, Object value) {
        super(snapshotId);
        this.c = value;
    }
}
