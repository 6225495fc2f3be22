/*
 * Holds a ChipGroup beside a RecyclerView and a nested HeaderBinding, each final and set once from
 * the constructor's arguments.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupBinding {
    public final ChipGroup chipGroup;
    public final HeaderBinding headerBinding;
    public final RecyclerView itemsList;

    public ChipGroupBinding(ChipGroup chipGroup, HeaderBinding headerBinding, RecyclerView itemsList) {
        this.chipGroup = chipGroup;
        this.headerBinding = headerBinding;
        this.itemsList = itemsList;
    }

}
