package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import platedetail.ShayradPlateDetailAdapter

/**
 * A row of the shayrad plate details list: its adapter and the plate row binding (share button and
 * the row that is shared).
 */
class ShayradPlateDetailViewHolder(
    val adapter: ShayradPlateDetailAdapter,
    val binding: ShayradPlateItemBinding
) : RecyclerView.ViewHolder(binding.root)
