package app.reader;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Splits a file stream into lines, guarding buffer state with the stream's monitor so close and
 * readLine never interleave.
 */
public final class LineReader implements Closeable {

        public final FileInputStream in;

        public final Charset charset;

        /**
         * Buffered data is stored in {@code buffer}. As long as no exception occurs, 0 <= start <= end
         * and the data in the range [start, end) is buffered for reading.
         */
        public byte[] buffer;

        public int start;
        public int end;

        public LineReader(FileInputStream in, Charset charset) {
            if (charset == null) {
                // Throws a NullPointerException for a null charset.
                throw null;
            }
            // Only the one charset in SUPPORTED_CHARSET is accepted, which is why LineBuffer can
            // treat an encoding failure as impossible.
            if (!charset.equals(CardRefundEventCollector.SUPPORTED_CHARSET)) {
                throw new IllegalArgumentException("Unsupported encoding");
            }
            this.in = in;
            this.charset = charset;
            this.buffer = new byte[8192];
        }

        /** Closes the reader by closing the underlying {@code InputStream} and
         * marking this reader as closed.
         *
         * @throws IOException for errors when closing the underlying {@code InputStream}.
         */
        @Override
        public void close() throws IOException {
            synchronized (in) {
                // A null buffer marks the reader closed, so a second close does not close the
                // stream again.
                if (buffer != null) {
                    buffer = null;
                    in.close();
                }
            }
        }

        /**
         * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
         * this end of line marker is not included in the result.
         *
         * @return the next line from the input.
         * @throws IOException for underlying {@code InputStream} errors.
         * @throws EOFException for the end of source stream.
         */
        public String readLine() throws IOException {
            synchronized (in) {
                // Read more data if we are at the end of the buffered data.
                // Though it's an error to read after an exception, we will let {@code fillBuf()}
                // throw again if that happens; thus we need to handle end == -1 as well as end == start.
                if (buffer == null) {
                    throw new IOException("LineReader is closed");
                }
                if (start >= end) {
                    fillBuf();
                }
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = start; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // A CR is stripped only when it sits inside the current buffered range; a
                        // CR left at the end of the previous fill is removed later by LineBuffer.
                        int lineEnd = (i != start && buffer[i - 1] == '\r') ? i - 1 : i;
                        String res = new String(buffer, start, lineEnd - start,
                                charset.name());
                        start = i + 1;
                        return res;
                    }
                }

                // Let's anticipate up to 80 characters on top of those already read.
                LineBuffer out = new LineBuffer(this, end - start + 80);

                loop: while (true) {
                    out.write(buffer, start, end - start);
                    // Mark unterminated line in case fillBuf throws EOFException or IOException.
                    end = -1;
                    fillBuf();
                    // Try to find LF in the buffered data and return the line if successful.
                    for (int i = start; i != end; ++i) {
                        if (buffer[i] == '\n') {
                            // When the LF is the first byte of the new fill, nothing from this
                            // fill belongs to the line.
                            if (i != start) {
                                out.write(buffer, start, i - start);
                            }
                            start = i + 1;
                            break loop;
                        }
                    }
                }

                return out.toString();
            }
        }

        /**
         * Replaces the whole buffer contents; any unread bytes must already be copied out before
         * calling.
         */
        private void fillBuf() throws IOException {
            int result = in.read(buffer, 0, buffer.length);
            if (result == -1) {
                // End of stream is reported as an exception, even when a partial line was
                // gathered, so an unterminated last line is lost.
                throw new EOFException();
            }
            start = 0;
            end = result;
        }
}
