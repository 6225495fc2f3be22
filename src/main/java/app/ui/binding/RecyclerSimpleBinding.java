package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a nested ToolbarBinding, with no root field.
 */
public final class RecyclerSimpleBinding {

    @NonNull
    public final ToolbarBinding progress;
    @NonNull
    public final RecyclerView listRecycler;

    /**
     * The list comes before the progress binding, the reverse of the field order.
     */
    public RecyclerSimpleBinding(@NonNull RecyclerView listRecycler,
                                 @NonNull ToolbarBinding progress) {
        this.progress = progress;
        this.listRecycler = listRecycler;
    }
}
