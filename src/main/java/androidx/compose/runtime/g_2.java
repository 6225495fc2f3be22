package androidx.compose.runtime;

/**
 * A record holding one float with its snapshot id.
 */
public final class g_2 extends y.h_2 {
    public final float c;

    public g_2(long snapshotId, float value) {
        super(snapshotId);
        this.c = value;
    }
}
