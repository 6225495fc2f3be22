/*
 * The constructor stores the reset button, the header binding held under the name progress, and
 * the list exactly as passed, in that order. Nothing is checked at run time, since NonNull
 * annotations alone do not reject null.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a reset button, a nested HeaderBinding and a list.
 */
public final class MaterialButtonListBinding {
    @NonNull
    public final MaterialButton resetCategory;

    @NonNull
    public final HeaderBinding progress;

    @NonNull
    public final RecyclerView listRecycler;

    public MaterialButtonListBinding(@NonNull MaterialButton resetCategory,
                                     @NonNull HeaderBinding progress,
                                     @NonNull RecyclerView listRecycler) {
        this.resetCategory = resetCategory;
        this.progress = progress;
        this.listRecycler = listRecycler;
    }
}
