/*
 * Shows a vertical list of FAQ rows inside one row of an outer list. The constructor wires a
 * FaqAdapter into the binding's recycler, along with a view pool passed in by the caller, and
 * unbind empties that adapter.
 */
package shop.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.image.ImageLoader
import cylavan.nav.UiActionLambda
import com.telnorio.ewano.databinding.ItemFaqSectionBinding

class LinearListViewHolder(
    val binding: ItemFaqSectionBinding,
    imageUtil: ImageLoader,
    pool: RecycledViewPool
) : RecyclerView.ViewHolder(binding.root), Unbindable {

    /**
     * Initialized before init runs, because property initializers and init blocks execute in
     * declaration order. This lets init hand it to the recycler.
     */
    val adapter =
        FaqAdapter(UiActionLambda(this, 6), imageUtil)

    init {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LinearListViewHolder.adapter
            setRecycledViewPool(pool)
            itemAnimator = null
            setNestedScrollingEnabled(false)
            setHasFixedSize(false)
        }
    }

    override fun unbind() {
        adapter.submitList(null)
    }

}
