package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressSectionBinding

/**
 * Roots the holder at the card view of the address section binding.
 */
internal class GiftCategoryViewHolder(
    val adapter: GiftCategoryDelegate,
    val binding: AddressSectionBinding
) : RecyclerView.ViewHolder(binding.cardView) {
    
}
