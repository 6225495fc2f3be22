/*
 * Holds a menu card with a picture, an expand image, a name text and the card root. The two
 * ImageView parameters come first and share a type, so the picture must be passed before the
 * expand image.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardTwoImageBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final ImageView menuItemPicture;

    @NonNull
    public final ImageView menuItemExpandImg;

    @NonNull
    public final TextView menuItemName;

    public CardTwoImageBinding(@NonNull ImageView menuItemPicture, @NonNull ImageView menuItemExpandImg,
                               @NonNull TextView menuItemName,
                               @NonNull MaterialCardView rootView) {
        this.rootView = rootView;
        this.menuItemPicture = menuItemPicture;
        this.menuItemExpandImg = menuItemExpandImg;
        this.menuItemName = menuItemName;
    }
}
