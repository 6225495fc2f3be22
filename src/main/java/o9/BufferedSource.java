/*
 * Declares a buffered byte source that is both a Source, with its read and timeout, and a
 * ReadableByteChannel, so one object can serve readers of either kind. No method has a body here,
 * and every implementation must supply each one.
 */
package o9;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Methods declaring EOFException signal that the source ended before the requested data was
 * available.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
    String E0() throws EOFException;

    byte[] F();

    boolean J();

    long Q() throws EOFException;

    String R(long byteCount) throws EOFException;

    void U(h_2 buffer, long byteCount) throws EOFException;

    long V(ByteString bytes);

    long c0(h_2 buffer);

    void c1(long byteCount);

    h_2 d();

    long d1(ByteString bytes);

    boolean g(long byteCount);

    String j0(Charset charset);

    long j1() throws EOFException;

    InputStream l1();

    h_2 o();

    int o0(Options options);

    ByteString p(long byteCount);

    ByteString p0();

    /**
     * Both d() and o() return the buffer type.
     */
    v peek();

    boolean q(long offset, ByteString bytes);

    /**
     * readByte and readInt declare no checked exception, unlike readShort and readLong. A caller
     * of these two therefore gets no checked EOFException to catch when the input runs out.
     */
    byte readByte();

    void readFully(byte[] bytes) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    void skip(long byteCount);
}
