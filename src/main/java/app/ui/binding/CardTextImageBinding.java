/*
 * Holds a shop card with logo, name and horizontal number views plus the card root. The
 * constructor order is logo, name, number, root, and name and number are both TextViews, so a swap
 * of them compiles silently.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardTextImageBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final ImageView shopLogo;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView shopNumberHorizontal;

    public CardTextImageBinding(@NonNull ImageView shopLogo,
                                @NonNull TextView shopName,
                                @NonNull TextView shopNumberHorizontal,
                                @NonNull MaterialCardView rootView) {
        this.rootView = rootView;
        this.shopName = shopName;
        this.shopLogo = shopLogo;
        this.shopNumberHorizontal = shopNumberHorizontal;
    }
}
