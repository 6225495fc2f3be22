/*
 * Groups the parts of an order screen: an app bar binding, a nested header binding for the item
 * border, the items list, an order container binding and an orderItems text. The constructor
 * stores each of them as given, in field order, and looks nothing up.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListHeaderBinding {
    @NonNull
    public final DetailBinding appBar;
    @NonNull
    public final HeaderBinding2 itemBorderOrder;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final ContainerBinding order;
    @NonNull
    public final TextView orderItems;

    public ListHeaderBinding(@NonNull DetailBinding appBar,
                             @NonNull HeaderBinding2 itemBorderOrder,
                             @NonNull RecyclerView itemsRecycler, @NonNull ContainerBinding order,
                             @NonNull TextView orderItems) {
        this.appBar = appBar;
        this.itemBorderOrder = itemBorderOrder;
        this.itemsRecycler = itemsRecycler;
        this.order = order;
        this.orderItems = orderItems;
    }
}
