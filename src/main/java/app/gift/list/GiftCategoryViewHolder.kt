/*
 * Wraps the category card binding with its delegate; the binding's cardView, not its root, becomes
 * the item view.
 */
package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemGiftCategoryBinding

internal class GiftCategoryViewHolder(
    val adapter: GiftCategoryDelegate,
    val binding: ItemGiftCategoryBinding
) : RecyclerView.ViewHolder(binding.cardView) {
    
}
