/*
 * Holds a card root with its name text and expand image; this constructor takes the root first,
 * then the expand image, then the name text.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardSimpleBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final ImageView menuItemExpandImg;
    @NonNull
    public final TextView menuItemName;

    public CardSimpleBinding(@NonNull MaterialCardView rootView,
                             @NonNull ImageView menuItemExpandImg,
                             @NonNull TextView menuItemName) {
        this.rootView = rootView;
        this.menuItemExpandImg = menuItemExpandImg;
        this.menuItemName = menuItemName;
    }
}
