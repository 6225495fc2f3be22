/*
 * Holds a card's name text and two images together with the card itself. The constructor takes the
 * two images first and the card last, an order unlike the field order, so callers must pass
 * arguments by parameter position.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardImagePairBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final TextView menuItemName;
    @NonNull
    public final ImageView menuItemExpandImg;
    @NonNull
    public final ImageView menuItemPicture;

    public CardImagePairBinding(@NonNull ImageView menuItemExpandImg, @NonNull ImageView menuItemPicture,
                                @NonNull TextView menuItemName,
                                @NonNull MaterialCardView rootView) {
        this.rootView = rootView;
        this.menuItemName = menuItemName;
        this.menuItemExpandImg = menuItemExpandImg;
        this.menuItemPicture = menuItemPicture;
    }
}
