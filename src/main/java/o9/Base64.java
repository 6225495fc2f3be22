/*
 * At class load, stores in BASE64 the UTF-8 bytes of the standard alphabet: A–Z, a–z, 0–9, '+' and
 * '/', 64 bytes in all.
 */
package o9;

import app.ui.binding.CodecUtils;

public abstract class Base64 {
    public static final byte[] BASE64;

    static {
        ByteString byteString = ByteString.EMPTY;
        BASE64 = CodecUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // The URL-safe alphabet is encoded but not kept.
        CodecUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
