package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list together with a nested HeaderBinding; this class has no root view field.
 */
public final class RecyclerFooterBinding {

    @NonNull
    public final HeaderBinding footer;
    @NonNull
    public final RecyclerView listRecycler;

    /**
     * The list comes first and the footer second, the reverse of the field order.
     */
    public RecyclerFooterBinding(@NonNull RecyclerView listRecycler,
                                 @NonNull HeaderBinding footer) {
        this.footer = footer;
        this.listRecycler = listRecycler;
    }
}
