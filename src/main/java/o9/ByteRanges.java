package o9;

/** Range checks of the byte helpers. */
public final class ByteRanges {
    private ByteRanges() {
    }

    /** Throws when offset and byteCount do not lie within an array of the given size. */
    public static void checkOffsetAndCount(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
