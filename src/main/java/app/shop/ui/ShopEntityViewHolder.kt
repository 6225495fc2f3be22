/*
 * Fills a shop row from the first entry of the entity's items list and sends clicks on the card to
 * the adapter's callback.
 */
package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity
import com.telnorio.ewano.databinding.ItemShopBinding

class ShopEntityViewHolder(val adapter: ShopAdapter, private val binding: ItemShopBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Needs a non-empty items list; an empty one throws on index 0.
     */
    suspend fun bind(item: ShopEntity) {
        adapter.viewModel.loadWithShimmer(
            binding.ivOne,
            item.items[0].imageUrl,
            binding.cvMain,
            binding.shimmer
        )
        binding.cvMain.setOnClickListener {
            adapter.onItemClick(item.items[0])
        }
    }
}
