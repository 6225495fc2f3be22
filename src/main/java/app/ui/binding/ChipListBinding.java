/*
 * The HeaderBinding sits under the field name progress. The constructor stores the chip group,
 * that binding and the list in the order given and does no view lookup of its own.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

/**
 * Holds a chip group above a list, with a nested HeaderBinding.
 */
public final class ChipListBinding {
    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final HeaderBinding progress;

    @NonNull
    public final RecyclerView listRecycler;

    public ChipListBinding(@NonNull ChipGroup chipGroup,
                           @NonNull HeaderBinding progress, @NonNull RecyclerView listRecycler) {
        this.chipGroup = chipGroup;
        this.progress = progress;
        this.listRecycler = listRecycler;
    }
}
