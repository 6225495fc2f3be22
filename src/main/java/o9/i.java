/*
 * Joins Sink and Java's WritableByteChannel into one writer interface. Most of its methods return
 * i itself, so calls can be chained, as in write(bytes).writeInt(value).
 */
package o9;

import java.nio.channels.WritableByteChannel;

public interface i extends Sink, WritableByteChannel {
    long I0(Source source);

    i P();

    i Q0(int offset, byte[] bytes, int count);

    h_2 d();

    i d0(String text);

    i e1(long value);

    @Override
    void flush();

    i g1(ByteString bytes);

    i n0(long value);

    i t();

    i write(byte[] bytes);

    i writeByte(int value);

    i writeInt(int value);

    i writeShort(int value);

    i x0(int beginIndex, int endIndex, String text);
}
