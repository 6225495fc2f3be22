package p9;

/** Hex digit decoding of the byte helpers. */
public final class HexDigits {
    private HexDigits() {
    }

    /** The value of one hex digit, either case; any other character is rejected. */
    public static int valueOf(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
