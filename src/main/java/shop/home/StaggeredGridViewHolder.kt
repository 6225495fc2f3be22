/*
 * Lays out banner items in a two-column vertical staggered grid nested in an outer row. The
 * adapter and layout manager are fields that init attaches to the recycler along with a
 * caller-supplied pool, and unbind clears the adapter's list.
 */
package shop.home

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.ShopMultiTypeAdapter
import app.image.ImageLoader
import app.navigation.actions.ShopHostCallbacks
import com.telnorio.ewano.databinding.ItemFixBannerBinding

class StaggeredGridViewHolder(
    val binding: ItemFixBannerBinding,
    imageUtil: ImageLoader,
    onBannerClicked: ShopHostCallbacks,
    pool: RecycledViewPool
) : RecyclerView.ViewHolder(binding.root), Unbindable {

    val adapter = ShopMultiTypeAdapter(imageUtil, onBannerClicked)

    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        .apply {
            // When the columns end up uneven, items are moved between spans to close the gaps.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }

    init {
        binding.recycler.apply {
            layoutManager = this@StaggeredGridViewHolder.layoutManager
            adapter = this@StaggeredGridViewHolder.adapter
            setRecycledViewPool(pool)
            itemAnimator = null
            setHasFixedSize(false)
            // The grid does not take part in nested scrolling, so scrolling is left to the outer
            // list.
            setNestedScrollingEnabled(false)
            setItemViewCacheSize(4)
        }
    }

    override fun unbind() {
        adapter.submitList(null)
    }
}
