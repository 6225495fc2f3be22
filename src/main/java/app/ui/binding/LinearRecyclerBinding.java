/*
 * Holds a LinearLayout root, a list and a text view named emptyText; the constructor stores the
 * root, list and text as given and performs no view lookup.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearRecyclerBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final TextView emptyText;

    public LinearRecyclerBinding(@NonNull LinearLayout rootView,
                                 @NonNull RecyclerView listRecycler, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.listRecycler = listRecycler;
        this.emptyText = emptyText;
    }
}
