/*
 * Wraps the session row card and exposes its views under a second set of names. inflate builds the
 * row through ItemSessionBinding and copies its views into this holder. The getters return those
 * same views for rows that read them as icon, title, subtitle and price.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.telnorio.ewano.databinding.ItemSessionBinding;

public final class FiveViewCardBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final TextView couponAmount;
    @NonNull
    public final TextView creationDate;
    @NonNull
    public final ImageView shopLogo;
    @NonNull
    public final TextView shopName;


    /**
     * The parameter order is logo, amount, date, name, root, while the fields are listed in
     * another order; inflate relies on this exact parameter order.
     */
    public FiveViewCardBinding(@NonNull ImageView shopLogo,
                               @NonNull TextView couponAmount, @NonNull TextView creationDate,
                               @NonNull TextView shopName, @NonNull MaterialCardView rootView) {
        this.rootView = rootView;
        this.couponAmount = couponAmount;
        this.creationDate = creationDate;
        this.shopLogo = shopLogo;
        this.shopName = shopName;
    }

    /** Inflates the session row (item_session) and binds its views in constructor order. */
    public static FiveViewCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ItemSessionBinding row = ItemSessionBinding.inflate(inflater, parent, attachToParent);
        return new FiveViewCardBinding(row.shopLogo, row.couponAmount, row.creationDate, row.shopName, row.getRoot());
    }

    /** The layout's root view. */
    public MaterialCardView getRoot() {
        return rootView;
    }

    // The same views under the names the close-credit transaction rows read (constructor order:
    // icon, title, subtitle, price, card).
    public ImageView getIcon() {
        return shopLogo;
    }

    /**
     * getTitle returns the coupon amount view and getPrice the shop name view, so changing what
     * either shows changes it under both naming schemes.
     */
    public TextView getTitle() {
        return couponAmount;
    }

    public TextView getSubtitle() {
        return creationDate;
    }

    public TextView getPrice() {
        return shopName;
    }

    public MaterialCardView getCard() {
        return rootView;
    }
}
