package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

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

    /** The cell's card (the root), under the name the plate sign cells use. */
    public MaterialCardView getCard() {
        return rootView;
    }

    /** The cell's picture (the plate letter drawn as an image). */
    public ImageView getImg() {
        return menuPicture;
    }

    /** The cell's text (the plate letter). */
    public TextView getTitle() {
        return menuName;
    }

    /** Inflates the card cell layout (card_item: a card with an image and a title). */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.telnorio.ewano.R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ImageView image = ViewBindings.findChildViewById(view, com.telnorio.ewano.R.id.image);
        TextView title = ViewBindings.findChildViewById(view, com.telnorio.ewano.R.id.title);
        if (image == null || title == null) {
            int id = image == null ? com.telnorio.ewano.R.id.image : com.telnorio.ewano.R.id.title;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new CardItemBinding((MaterialCardView) view, image, title);
    }
}
