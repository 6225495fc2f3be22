package app.callbacks;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Hand bindings of the balance rows. */
public final class SoldaRoBindings {
    private SoldaRoBindings() {
    }

    /**
     * The views of a balance card: the root frame, the counter badge, the amount, the card and the
     * title.
     */
    public static final class ViewModelLazy {
        public final FrameLayout root;
        public final TextView badgeView;
        public final TextView amountView;
        public final MaterialCardView cardView;
        public final TextView titleView;

        public ViewModelLazy(FrameLayout root, TextView badgeView, TextView amountView, MaterialCardView cardView,
                             TextView titleView) {
            this.root = root;
            this.badgeView = badgeView;
            this.amountView = amountView;
            this.cardView = cardView;
            this.titleView = titleView;
        }
    }
}
