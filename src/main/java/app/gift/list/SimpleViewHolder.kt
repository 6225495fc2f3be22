package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import app.work.AllCharitiesItemBinding

/**
 * Pairs a charity item binding with a GiftProductDelegate2 instance.
 */
class SimpleViewHolder internal constructor(
    val adapter: GiftProductDelegate2,
    val binding: AllCharitiesItemBinding
) : RecyclerView.ViewHolder(binding.root) {
}
