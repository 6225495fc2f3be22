package ui.platesign

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShayradPlateItemBinding
import ui.adapters.MultiTypeAdapter

/**
 * Holds the shared adapter as listener alongside the inflated item binding.
 */
class ShayradPlateViewHolder(
    val listener: MultiTypeAdapter,
    val binding: ShayradPlateItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /** The owning adapter, under the name the bind code reads. */
    val host: MultiTypeAdapter get() = listener
}
