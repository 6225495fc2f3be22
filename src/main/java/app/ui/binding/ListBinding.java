/*
 * Wraps one RecyclerView, reachable both as the itemsList field and through getRecyclerView.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final RecyclerView itemsList;

    public ListBinding(RecyclerView itemsList) {
        this.itemsList = itemsList;
    }

    /** The list under its other name. */
    public RecyclerView getRecyclerView() {
        return itemsList;
    }

}
