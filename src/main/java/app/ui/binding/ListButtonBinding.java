/*
 * Holds a title, a list and a loading button from a LinearLayout screen, set through one of two
 * constructors.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.ewano.util.view.LoadingButton;

public final class ListButtonBinding {
    public final LoadingButton actionButton;
    public final RecyclerView itemsList;
    public final TextView titleText;

    /**
     * Takes the title, then the list, then the button.
     */
    public ListButtonBinding(LinearLayout linearLayout, TextView titleText, RecyclerView itemsList, LoadingButton actionButton) {
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.actionButton = actionButton;
    }

    /**
     * Sets the same fields with the button first and the title last; the two overloads differ only
     * by argument order.
     */
    public ListButtonBinding(LinearLayout linearLayout, LoadingButton actionButton, RecyclerView itemsList, TextView titleText) {
        this.actionButton = actionButton;
        this.itemsList = itemsList;
        this.titleText = titleText;
    }

}
