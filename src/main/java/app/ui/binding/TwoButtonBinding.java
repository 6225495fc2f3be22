/*
 * The ContainerBinding is held in a field named rootView and the HeaderBinding in progress. The
 * constructor order matches the field order, and both MaterialButton parameters share a type, so
 * cancel must come before active.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Holds two buttons together with nested HeaderBinding and ContainerBinding instances.
 */
public final class TwoButtonBinding {
    @NonNull
    public final HeaderBinding progress;
    @NonNull
    public final ContainerBinding rootView;
    @NonNull
    public final MaterialButton cancelClue;
    @NonNull
    public final MaterialButton activeBtn;

    public TwoButtonBinding(@NonNull HeaderBinding progress,
                            @NonNull ContainerBinding rootView,
                            @NonNull MaterialButton cancelClue,
                            @NonNull MaterialButton activeBtn) {
        this.progress = progress;
        this.rootView = rootView;
        this.cancelClue = cancelClue;
        this.activeBtn = activeBtn;
    }
}
