/*
 * Binds a gift card row: header text and image from the card's first item, plus a nested list of
 * every barcode across all its items. On each bind it builds a fresh DelegateAdapter with one
 * BarcodeDelegate at key 0. It then parses the barcodes into the shared barcodes buffer, submits a
 * copy and attaches the adapter to the row's inner RecyclerView. Copy taps in the nested rows go
 * to copyItemCallback.
 */
package app.gift.list

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.ItemGiftCardBinding
import com.telnorio.ewano.core.data.source.entity.account.BarcodeEntity
import com.telnorio.ewano.core.data.source.entity.account.GiftCardDetailsEntity
import dagger.hilt.android.EntryPointAccessors
import privoto.FragmentCallbackAdapter

class GiftCardDelegate(
    context: Context,
    private val copyItemCallback: FragmentCallbackAdapter,
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(GiftCardDetailsEntity::class.java) {

    private val tag: String = GiftCardDelegate::class.java.simpleName

    /**
     * Scratch buffer reused by every bind. It is cleared first, and only a copy leaves the method,
     * so rows never share its contents.
     */
    private val barcodes = arrayListOf<BarcodeEntity>()
    private val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java)
            .imageLoader()

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemGiftCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets its own pool, and its inner list keeps that pool across rebinds.
        return GiftCardViewHolder(adapter = this, binding, viewPool = RecyclerView.RecycledViewPool())
    }

    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        val item = model as GiftCardDetailsEntity
        val holder = (viewHolder as GiftCardViewHolder)
        val binding: ItemGiftCardBinding = holder.binding

        // Only the first gift card item supplies title, usage text and image; an empty list leaves
        // them null.
        binding.titleText.text = item.giftCardItems?.firstOrNull()?.title
        binding.usageText.text = item.giftCardItems?.firstOrNull()?.attributes?.usageTitle
        imageLoader.loadWithShimmer(
            binding.imageView,
            item.giftCardItems?.firstOrNull()?.attributes?.images?.firstOrNull(),
            binding.cvImage,
            null
        )

        binding.recyclerView.setRecycledViewPool(holder.viewPool)
        binding.recyclerView.setHasFixedSize(true)
        // A new adapter and BarcodeDelegate are created on every bind, and each shares the card's
        // copyItemCallback.
        val delegateItemViews = SparseArray<DelegateAdapterDelegate<*, *>>()
        delegateItemViews.put(0, BarcodeDelegate(copyItemCallback))
        val itemViewAdapter: ListAdapter<Any, *> = DelegateAdapter(delegateItemViews, null)
        // For example, items with barcodes "A1,B2" and null give rows A1 and B2. The split keeps
        // spaces and empty pieces as they are, so "A1, B2" gives " B2".
        barcodes.clear()
        // Each gift card item may hold several comma-separated barcodes.
        item.giftCardItems?.forEach { gitCardInvoice ->
            gitCardInvoice.barcode?.split(",")?.forEach { s ->
                barcodes.add(BarcodeEntity(s))
            }
        }
        // toList copies the buffer, so the next bind's clear cannot change the list this adapter
        // already holds.
        itemViewAdapter.submitList(barcodes.toList())
        binding.recyclerView.adapter = itemViewAdapter
    }
}
