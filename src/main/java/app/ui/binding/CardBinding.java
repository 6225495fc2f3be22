/*
 * Holds a card layout's root ConstraintLayout, its MaterialCardView, an icon image and a title
 * text, all final and set only by the constructor, without lookup or null checks.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding {
    public final MaterialCardView cardView;
    public final ImageView iconImage;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public CardBinding(ConstraintLayout rootView, MaterialCardView cardView, ImageView iconImage, TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
