package androidx.compose.runtime;

import X0.u_2;

public abstract class SnapshotMutableStateImpl extends u_2 {
    public final l_2 a;
    public final ObjectStateRecord b;

    /**
     * The record is built the same way as in ParcelableStateCreator: a second record is attached when the value from
     * y.g_2.b() is not a y.b_2.
     */
    public SnapshotMutableStateImpl(Object obj, l_2 policy) {
        this.a = policy;
        y.d_2 currentSnapshot = y.g_2.b();
        ObjectStateRecord objectRecord = new ObjectStateRecord(currentSnapshot.c(), obj);
        if (!(currentSnapshot instanceof y.b_2)) {
            objectRecord.b = new ObjectStateRecord(1, obj);
        }
        this.b = objectRecord;
    }

    @Override // X0.u_2
    public final y.h_2 t() {
        return this.b;
    }

    @Override
    public final String toString() {
        // The value is read through y.g_2.a rather than straight from b.
        return "MutableState(value=" + ((ObjectStateRecord) y.g_2.a(this.b)).c + ")@" + hashCode();
    }
}
