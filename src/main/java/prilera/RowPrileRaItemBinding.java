/*
 * Keeps references to one row's views in final fields, set once by the constructor. The
 * constructor stores each argument as given, with no null check and no view lookup.
 */
package prilera;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.ewano.ui.view.MultiStateToggleImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a close-credit debt row: badges, card, amount, due date, more button,
 * selection toggle, type label and title.
 */
public final class RowPrileRaItemBinding {
    public final MaterialCardView root;
    public final RecyclerView badgeRecyclerView;
    public final MaterialCardView cardView;
    public final TextView tvPrice;
    public final TextView dueDateView;
    public final AppCompatImageView moreBtn;
    public final MultiStateToggleImageView arrowCheckbox;
    public final TextView typeView;
    public final TextView tvCard;

    /**
     * Arguments map one to one onto the fields in declaration order. root and cardView share one
     * type, and four TextView parameters share another, so a caller that swaps any of them still
     * compiles but binds the wrong view.
     */
    public RowPrileRaItemBinding(MaterialCardView root, RecyclerView badgeRecyclerView, MaterialCardView cardView,
                                 TextView tvPrice, TextView dueDateView, AppCompatImageView moreBtn,
                                 MultiStateToggleImageView arrowCheckbox, TextView typeView, TextView tvCard) {
        this.root = root;
        this.badgeRecyclerView = badgeRecyclerView;
        this.cardView = cardView;
        this.tvPrice = tvPrice;
        this.dueDateView = dueDateView;
        this.moreBtn = moreBtn;
        this.arrowCheckbox = arrowCheckbox;
        this.typeView = typeView;
        this.tvCard = tvCard;
    }
}
