package o9;

/**
 * An immutable run of bytes: the bytes (data), the UTF-8 text they were made from when known (utf8), and
 * the shared empty instance (EMPTY).
 */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;

    public transient String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
