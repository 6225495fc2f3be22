package o9;

/**
 * An immutable run of bytes: the bytes (a), the UTF-8 text they were made from when known (c), and
 * the shared empty instance (d).
 */
public class k_2 {
    public static final k_2 d = new k_2(new byte[0]);

    public final byte[] a;

    public transient String c;

    public k_2(byte[] data) {
        this.a = data;
    }
}
