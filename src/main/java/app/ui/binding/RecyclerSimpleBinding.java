package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a nested HeaderBinding, with no root field.
 */
public final class RecyclerSimpleBinding {

    @NonNull
    public final HeaderBinding progress;
    @NonNull
    public final RecyclerView listRecycler;

    /**
     * The list comes before the progress binding, the reverse of the field order.
     */
    public RecyclerSimpleBinding(@NonNull RecyclerView listRecycler,
                                 @NonNull HeaderBinding progress) {
        this.progress = progress;
        this.listRecycler = listRecycler;
    }
}
