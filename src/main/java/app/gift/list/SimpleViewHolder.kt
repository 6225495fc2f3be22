/*
 * Wraps a placeholder gift item binding, with its root as the item view, together with a
 * GiftProductDelegate2 reference.
 */
package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.PlaceHolderGiftItemBinding

class SimpleViewHolder internal constructor(
    val adapter: GiftProductDelegate2,
    val binding: PlaceHolderGiftItemBinding
) : RecyclerView.ViewHolder(binding.root) {
}
