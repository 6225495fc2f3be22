// Stand-in for play-services-measurement's argument check of its script commands (the metrics SDK is
// not served here).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws unless the command got exactly count arguments. */
    public static void checkCount(String name, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(
                    name + " operation requires " + count + " parameters found " + arguments.size());
        }
    }
}
