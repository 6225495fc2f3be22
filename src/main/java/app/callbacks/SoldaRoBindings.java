package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Hand bindings of the balance rows. */
public final class SoldaRoBindings {
    private SoldaRoBindings() {
    }

    /**
     * The views of a balance card: the root frame, the counter badge, the amount, the card and the
     * title; or, for a list header, the root and the header title ({@link #parentTitleView}); or, for a
     * key/value row, the root and its four children ({@link #firstView} to {@link #fourthView}).
     */
    public static class ViewModelLazy {
        public final View root;
        public final TextView badgeView;
        public final TextView amountView;
        public final MaterialCardView cardView;
        public final TextView titleView;

        public final TextView parentTitleView;

        public final View firstView;
        public final View secondView;
        public final View thirdView;
        public final View fourthView;

        public ViewModelLazy(FrameLayout root, TextView badgeView, TextView amountView, MaterialCardView cardView,
                             TextView titleView) {
            this.root = root;
            this.badgeView = badgeView;
            this.amountView = amountView;
            this.cardView = cardView;
            this.titleView = titleView;
            this.parentTitleView = null;
            this.firstView = null;
            this.secondView = null;
            this.thirdView = null;
            this.fourthView = null;
        }

        /** A key/value row: its root and four children in lookup order; the card views are absent. */
        public ViewModelLazy(LinearLayout root, View firstView, View secondView, View thirdView, View fourthView) {
            this.root = root;
            this.badgeView = null;
            this.amountView = null;
            this.cardView = null;
            this.titleView = null;
            this.parentTitleView = null;
            this.firstView = firstView;
            this.secondView = secondView;
            this.thirdView = thirdView;
            this.fourthView = fourthView;
        }

        /** A header row: its root and title; the card views are absent. */
        public ViewModelLazy(View root, TextView parentTitleView) {
            this.root = root;
            this.badgeView = null;
            this.amountView = null;
            this.cardView = null;
            this.titleView = null;
            this.parentTitleView = parentTitleView;
            this.firstView = null;
            this.secondView = null;
            this.thirdView = null;
            this.fourthView = null;
        }
    }
}
