/*
 * Groups the row's views so the code that fills the row reads them from one object; the
 * constructor sets each reference once and, being final, it cannot be replaced afterwards.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of an installment row: amount, body, border, due date, title, details card,
 * status and the two icons.
 */
public final class ConstraintBinding {
    public final ConstraintLayout root;
    public final TextView amount;
    public final TextView body;
    public final View border;
    public final TextView dueDate;
    public final TextView title;
    public final MaterialCardView detailsCard;
    public final TextView status;
    /**
     * secondIcon comes before icon here and in the constructor's parameters, so a caller passing
     * them by position must give the second icon first.
     */
    public final ImageView secondIcon;
    public final ImageView icon;

    /**
     * Arguments are stored unchecked in field order; a null argument leaves its field null.
     */
    public ConstraintBinding(ConstraintLayout root, TextView amount, TextView body, View border, TextView dueDate,
                             TextView title, MaterialCardView detailsCard, TextView status, ImageView secondIcon,
                             ImageView icon) {
        this.root = root;
        this.amount = amount;
        this.body = body;
        this.border = border;
        this.dueDate = dueDate;
        this.title = title;
        this.detailsCard = detailsCard;
        this.status = status;
        this.secondIcon = secondIcon;
        this.icon = icon;
    }
}
