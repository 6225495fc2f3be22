package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Hand bindings of the balance rows. */
public final class SoldaRoBindings {
    private SoldaRoBindings() {
    }

    /**
     * The views of a balance card: the root frame, the counter badge, the amount, the card and the
     * title; or, for a list header, the root and the header title ({@link #parentTitleView}).
     */
    public static class ViewModelLazy {
        public final View root;
        public final TextView badgeView;
        public final TextView amountView;
        public final MaterialCardView cardView;
        public final TextView titleView;

        public final TextView parentTitleView;

        public ViewModelLazy(FrameLayout root, TextView badgeView, TextView amountView, MaterialCardView cardView,
                             TextView titleView) {
            this.root = root;
            this.badgeView = badgeView;
            this.amountView = amountView;
            this.cardView = cardView;
            this.titleView = titleView;
            this.parentTitleView = null;
        }

        /** A header row: its root and title; the card views are absent. */
        public ViewModelLazy(View root, TextView parentTitleView) {
            this.root = root;
            this.badgeView = null;
            this.amountView = null;
            this.cardView = null;
            this.titleView = null;
            this.parentTitleView = parentTitleView;
        }
    }
}
