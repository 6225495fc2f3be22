/*
 * Holds the one navigation argument, allRulesHasBeenRead, and can rebuild it from a Bundle.
 * Equality and the hash code depend only on that flag.
 */
package app.credit;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import androidx.compose.runtime.BundleHelper;

public final class MivaBexFragmentArgs implements NavArgs {
    public final boolean allRulesHasBeenRead;

    public MivaBexFragmentArgs(boolean allRulesHasBeenRead) {
        this.allRulesHasBeenRead = allRulesHasBeenRead;
    }

    @JvmStatic
    public static final MivaBexFragmentArgs fromBundle(Bundle bundle) {
        // Defaults to false, so a bundle without the key gives a flag of false instead of failing.
        boolean allRulesHasBeenRead = false;
        // The flag is read only when BundleHelper.containsBundleKey returns true for
        // "allRulesHasBeenRead".
        if (BundleHelper.containsBundleKey(bundle, "bundle", MivaBexFragmentArgs.class, "allRulesHasBeenRead")) {
            allRulesHasBeenRead = bundle.getBoolean("allRulesHasBeenRead");
        }
        return new MivaBexFragmentArgs(allRulesHasBeenRead);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MivaBexFragmentArgs)) return false;
        MivaBexFragmentArgs that = (MivaBexFragmentArgs) other;
        return this.allRulesHasBeenRead == that.allRulesHasBeenRead;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return allRulesHasBeenRead ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return kotlin.collections.AppHelpers.endToString(new StringBuilder("MivaBexFragmentArgs(allRulesHasBeenRead="), allRulesHasBeenRead, ')');
    }
}
