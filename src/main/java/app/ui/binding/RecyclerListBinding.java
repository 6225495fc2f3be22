package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Groups a list with two nested bindings, ContainerBinding and HeaderBinding; the nested bindings
 * are held as they are passed in.
 */
public final class RecyclerListBinding {
    @NonNull
    public final ContainerBinding rootView;

    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final HeaderBinding progress;

    /**
     * The argument order differs from the field order: the list comes first and the root last.
     */
    public RecyclerListBinding(@NonNull RecyclerView listRecycler,
                               @NonNull HeaderBinding progress, @NonNull ContainerBinding rootView) {
        this.rootView = rootView;
        this.listRecycler = listRecycler;
        this.progress = progress;
    }
}
