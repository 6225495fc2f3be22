package androidx.compose.runtime;

/**
 * A record holding one int with its snapshot id.
 */
public final class h_2 extends y.h_2 {
    public final int c;

    public h_2(long snapshotId, int value) {
        super(snapshotId);
        this.c = value;
    }
}
