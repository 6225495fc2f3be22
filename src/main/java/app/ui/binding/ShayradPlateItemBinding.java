package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds a shayrad plate row (item_shayrad_plate): the guide and plate texts, the share button and the row
 * itself, which is what a share turns into an image (FragmentActionLambda kind 12).
 */
public final class ShayradPlateItemBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView txtGuide;
    @NonNull
    public final TextView etPlateNumber;
    @NonNull
    public final ConstraintLayout rootItem;
    @NonNull
    public final ImageView btnShare;

    public ShayradPlateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtGuide,
                                   @NonNull TextView etPlateNumber, @NonNull ConstraintLayout rootItem,
                                   @NonNull ImageView btnShare) {
        this.rootView = rootView;
        this.txtGuide = txtGuide;
        this.etPlateNumber = etPlateNumber;
        this.rootItem = rootItem;
        this.btnShare = btnShare;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
