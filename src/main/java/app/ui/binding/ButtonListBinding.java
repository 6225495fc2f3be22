package app.ui.binding;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a button and a list; the view group passed in is not stored.
 */
public final class ButtonListBinding {
    public final MaterialButton actionButton;
    public final RecyclerView itemsList;

    public ButtonListBinding(ViewGroup viewGroup, MaterialButton actionButton, RecyclerView itemsList) {
        this.actionButton = actionButton;
        this.itemsList = itemsList;
    }

}
