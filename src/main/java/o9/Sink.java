/*
 * A closeable, flushable destination whose write takes a buffer and a byte count, with a timeout.
 */
package o9;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    E_2 timeout();

    void write(h_2 buffer, long byteCount);
}
