/*
 * Holds a shop name, a logo and a horizontal number with no root view; the two text parameters sit
 * either side of the logo, so a swap of name and number still compiles.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextImageTextBinding {
    @NonNull
    public final TextView shopName;
    @NonNull
    public final ImageView shopLogo;
    @NonNull
    public final TextView shopNumberHorizontal;

    public TextImageTextBinding(@NonNull TextView shopName, @NonNull ImageView shopLogo,
                                @NonNull TextView shopNumberHorizontal) {
        this.shopName = shopName;
        this.shopLogo = shopLogo;
        this.shopNumberHorizontal = shopNumberHorizontal;
    }
}
