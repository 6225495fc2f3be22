/*
 * Shows a horizontal strip of shop items inside one outer row. It uses a ShopMultiTypeAdapter on a
 * ShopsLayoutManager and a caller-supplied view pool, and unbind clears the adapter's list.
 */
package shop.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.adapter.ShopMultiTypeAdapter
import app.image.ImageLoader
import app.navigation.actions.ShopHostCallbacks
import app.navigation.actions.ShopItemClickHandler
import com.telnorio.ewano.databinding.ItemShopSectionShopsBinding
import com.telnorio.ewano.ui.adapter.new_shop.main_screen.ShopsLayoutManager

class ShopsViewHolder(
    val binding: ItemShopSectionShopsBinding,
    imageUtil: ImageLoader,
    click: ShopHostCallbacks,
    val seeAll: ShopItemClickHandler,
    pool: RecycledViewPool
) : RecyclerView.ViewHolder(binding.root),
    Unbindable {

    val adapter = ShopMultiTypeAdapter(click, imageUtil)

    init {
        val manager = ShopsLayoutManager(binding.root.context, 4, LinearLayoutManager.HORIZONTAL)
            .apply {
                // Lets eight inner items be prefetched while the outer list brings this row on
                // screen.
                initialPrefetchItemCount = 8
            }
        binding.recycler.apply {
            layoutManager = manager
            adapter = this@ShopsViewHolder.adapter
            setRecycledViewPool(pool)
            // Adapter changes do not make the strip re-measure its own size.
            setHasFixedSize(true)
            itemAnimator = null
            setNestedScrollingEnabled(false)
            // Keeps up to eight scrolled-off views before they return to the pool.
            setItemViewCacheSize(8)
        }
    }

    override fun unbind() {
        adapter.submitList(null)
    }

}
