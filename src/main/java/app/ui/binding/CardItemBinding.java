package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the three views of a card item; every field is final and set once in the constructor.
 */
public final class CardItemBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final ImageView menuPicture;
    @NonNull
    public final TextView menuName;

    /**
     * The root card comes first here, unlike the other card bindings where it is the last
     * argument.
     */
    public CardItemBinding(@NonNull MaterialCardView rootView,
                           @NonNull ImageView menuPicture, @NonNull TextView menuName) {
        this.rootView = rootView;
        this.menuPicture = menuPicture;
        this.menuName = menuName;
    }

    /** The layout's root view. */
    public MaterialCardView getRoot() {
        return rootView;
    }
}
