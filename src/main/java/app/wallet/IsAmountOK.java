/*
 * A shared state object built with NavControllerHelper argument 0. Because equality checks only
 * the type, every IsAmountOK is equal to every other, with a constant hash code and name.
 */
package app.wallet;

import events.NavControllerHelper;

public final class IsAmountOK extends NavControllerHelper {
    public static final IsAmountOK INSTANCE = new IsAmountOK();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IsAmountOK)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -965764476;
    }

    @Override
    public String toString() {
        return "IsAmountOK";
    }

    /**
     * The constructor is public, so other instances can be made; they still equal INSTANCE.
     */
    public IsAmountOK() {
        super(0);
    }
}
