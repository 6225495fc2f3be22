/*
 * Holds a shop card's logo, name and number views plus the card root, which comes last in the
 * constructor after the logo and both texts.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardImageTextsBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final ImageView shopLogo;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView shopNumber;

    /**
     * Name and number are both TextView parameters, so swapping them still compiles without error.
     */
    public CardImageTextsBinding(@NonNull ImageView shopLogo, @NonNull TextView shopName,
                                 @NonNull TextView shopNumber,
                                 @NonNull MaterialCardView rootView) {
        this.rootView = rootView;
        this.shopLogo = shopLogo;
        this.shopName = shopName;
        this.shopNumber = shopNumber;
    }
}
