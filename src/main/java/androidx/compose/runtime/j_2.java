package androidx.compose.runtime;

/**
 * A record holding one object with its snapshot id.
 */
public final class j_2 extends y.h_2 {
    public final Object c;

    public j_2(long snapshotId, Object value) {
        super(snapshotId);
        this.c = value;
    }
}
