package app.shop.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FiveViewCardBinding
import ui.adapters.MultiTypeAdapter

/**
 * Keeps the click target and the card binding together; a null click target is allowed.
 */
class ListItemViewHolder(
    val clickListener: MultiTypeAdapter?,
    val binding: FiveViewCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    /** The owning adapter, under the name the bind code reads. */
    val host: MultiTypeAdapter get() = clickListener!!
}
