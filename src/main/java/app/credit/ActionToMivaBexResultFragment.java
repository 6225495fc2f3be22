/*
 * A navigation direction with no state. Every instance gives the same action id and a new bundle
 * whose isPending is false, so any two instances are equal.
 */
package app.credit;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ActionToMivaBexResultFragment implements NavDirections {

    @Override
    public int getActionId() {
        return 2131361926;
    }

    @Override
    public Bundle getArguments() {
        // A new bundle is built on each call, so changing the result does not affect later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPending", false);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToMivaBexResultFragment)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 1237 is what Boolean.hashCode gives for false, the fixed isPending value.
        return 1237;
    }

    @Override
    public String toString() {
        return "ActionToMivaBexResultFragment(isPending=false)";
    }
}
