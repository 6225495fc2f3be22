package o9;

import java.util.logging.Logger;

public abstract class r_2 {
    /**
     * Shared logger named "okio.Okio"; configure its level under that name.
     */
    public static final Logger a = Logger.getLogger("okio.Okio");
}
