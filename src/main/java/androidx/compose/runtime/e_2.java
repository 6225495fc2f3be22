package androidx.compose.runtime;

/**
 * A record holding one double with its snapshot id.
 */
public final class e_2 extends y.h_2 {
    public final double c;

    public e_2(long snapshotId, double value) {
        super(snapshotId);
        this.c = value;
    }
}
