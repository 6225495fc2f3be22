/*
 * Shows one category section as a horizontal list in reverse order, sharing a view pool passed in
 * by the parent and keeping ten item views cached.
 */
package shop.home

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.callbacks.ResultListenerLambda
import app.image.ImageLoader
import app.navigation.actions.ShopItemClickHandler
import com.telnorio.ewano.databinding.ItemShopSectionContainerBinding

class CategorySectionViewHolder(
    val binding: ItemShopSectionContainerBinding,
    imageUtil: ImageLoader,
    categoryClick: ResultListenerLambda,
    val seeAll: ShopItemClickHandler,
    pool: RecycledViewPool
) : RecyclerView.ViewHolder(binding.root), ShopBindable, Unbindable {

    val adapter = CategoryAdapter(imageUtil, categoryClick)

    init {
        // The third argument, true, lays the items out in reverse order.
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, true)
        layoutManager.initialPrefetchItemCount = 10
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter   = this@CategorySectionViewHolder.adapter
            setRecycledViewPool(pool)
            setHasFixedSize(false)
            itemAnimator   = null
            // Nested scrolling is off, so horizontal drags here do not feed a parent's nested
            // scroll.
            isNestedScrollingEnabled = false
            setItemViewCacheSize(10)
        }
    }

    /**
     * Clears the list through submitList(null).
     */
    override fun reset() { adapter.submitList(null) }
    override fun saveState(): Parcelable? = binding.recyclerView.layoutManager?.onSaveInstanceState()
}
