/*
 * Collects the bytes of a line that spans several buffer fills in LineReader, then decodes them
 * with that reader's charset.
 */
package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    /**
     * expectedLineLength sets only the starting capacity; the buffer grows as more bytes are
     * written.
     */
    public LineBuffer(LineReader reader, int expectedLineLength) {
        super(expectedLineLength);
        this.reader = reader;
    }

    @Override
    public String toString() {
        int length = count;

        // Handles a "\r\n" split across two fills: the '\r' was copied in before the '\n' was
        // found. For example, count 5 with buf[4] == '\r' decodes 4 bytes.
        if (length > 0 && buf[length - 1] == '\r') {
            length--;
        }
        try {
            return new String(buf, 0, length, reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // Since we control the charset this will never happen.
        }
    }
}
