package app.input;

import androidx.lifecycle.y0_2;

/**
 * Public and mutable; it stays null until a caller assigns it.
 */
public final class LifecycleOwnerHolder {
    public y0_2 lifecycleOwner;
}
