/*
 * A checked IOException subtype that carries only a message and no cause.
 */
package app.time2;

import java.io.IOException;

public final class TimeSyncException extends IOException {

    public TimeSyncException(String message) {

        super(message);
    }
}
