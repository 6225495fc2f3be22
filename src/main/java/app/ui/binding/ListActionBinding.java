/*
 * Holds a list, an action button and two text views, filled by one of two constructors for layouts
 * with different root types.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListActionBinding {
    public final MaterialButton actionButton;
    public final TextView firstText;
    public final RecyclerView itemsList;
    public final TextView secondText;

    /**
     * For a ConstraintLayout root: the two texts come first, then the list, then the button.
     */
    public ListActionBinding(ConstraintLayout rootView, TextView firstText, TextView secondText, RecyclerView itemsList, MaterialButton actionButton) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.itemsList = itemsList;
        this.actionButton = actionButton;
    }

    /**
     * For a FrameLayout root: the button and list come first, then the two texts, which share a
     * type and so must not be swapped.
     */
    public ListActionBinding(FrameLayout rootView, MaterialButton actionButton, RecyclerView itemsList, TextView firstText, TextView secondText) {
        this.actionButton = actionButton;
        this.itemsList = itemsList;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
