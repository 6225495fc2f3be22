/*
 * Holds the views of one address row in public final fields, so callers reach each view without
 * looking it up again; the constructor only stores the references it is given.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of an address row: the edit button, full address, green tick, container,
 * postal code and title.
 */
public final class MultiItemBinding {
    /**
     * The row's outermost layout; container is a separate ConstraintLayout field and may be a
     * different view.
     */
    public final ConstraintLayout root;
    public final TextView editAddressBtn;
    public final TextView fullAddressText;
    public final ImageView greenTickIcon;
    public final ConstraintLayout container;
    public final TextView postalCodeText;
    public final TextView titleText;

    /**
     * No argument is checked, so a null is stored as is.
     */
    public MultiItemBinding(ConstraintLayout root, TextView editAddressBtn, TextView fullAddressText,
                            ImageView greenTickIcon, ConstraintLayout container, TextView postalCodeText,
                            TextView titleText) {
        this.root = root;
        this.editAddressBtn = editAddressBtn;
        this.fullAddressText = fullAddressText;
        this.greenTickIcon = greenTickIcon;
        this.container = container;
        this.postalCodeText = postalCodeText;
        this.titleText = titleText;
    }
}
