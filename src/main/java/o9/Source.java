/*
 * A closeable input whose read takes a buffer and a byte count and returns a long.
 */
package o9;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(h_2 buffer, long byteCount);

    E_2 timeout();
}
