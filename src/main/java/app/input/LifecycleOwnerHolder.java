/*
 * Mutable holder with one public LifecycleOwner slot, null until assigned.
 */
package app.input;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerHolder {
    public LifecycleOwner lifecycleOwner;
}
