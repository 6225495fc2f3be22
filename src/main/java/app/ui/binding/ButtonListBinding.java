package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.telnorio.ewano.R;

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

    /** The inflated root, for a binding made by {@link #inflate} (the charity intentions sheet). */
    private View rootView;

    public View getRoot() {
        return rootView;
    }

    /** The sheet's confirm button (the action button). */
    public MaterialButton getConfirmBtn() {
        return actionButton;
    }

    /** Inflates the list-with-confirm sheet layout (charity_provinces: recyclerView, confirmBtn). */
    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.charity_provinces, parent, attachToParent);
        ButtonListBinding binding = new ButtonListBinding((ViewGroup) root, root.findViewById(R.id.confirmBtn), root.findViewById(R.id.recyclerView));
        binding.rootView = root;
        return binding;
    }

}
