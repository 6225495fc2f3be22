package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a plate row: the guide text, the plate number, the container and the share
 * button.
 */
public final class ShayradPlateItemBinding {
    public final ConstraintLayout root;
    public final TextView txtGuide;
    public final TextView etPlateNumber;
    public final ConstraintLayout container;
    public final ImageView btnShare;

    public ShayradPlateItemBinding(ConstraintLayout root, TextView txtGuide, TextView etPlateNumber,
                                   ConstraintLayout container, ImageView btnShare) {
        this.root = root;
        this.txtGuide = txtGuide;
        this.etPlateNumber = etPlateNumber;
        this.container = container;
        this.btnShare = btnShare;
    }
}
