package o9;

import app.ui.binding.CodecUtils;

public abstract class F_2 {
    public static final byte[] a;

    static {
        k_2 byteString = k_2.d;
        // Standard Base64 alphabet as UTF-8 bytes; index n holds the character for value n.
        a = CodecUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        // The URL-safe alphabet is encoded but not kept.
        CodecUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
