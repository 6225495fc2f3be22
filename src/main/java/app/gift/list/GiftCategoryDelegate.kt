/*
 * Shows a gift category as a tappable card whose image is fetched by URL through the app's
 * ImageLoader. The delegate handles GiftCategoryEntity models. createViewHolder inflates the card
 * into a GiftCategoryViewHolder, and bindViewHolder loads the image and sends taps on the card
 * container to onItemClick with the bound entity.
 */
package app.gift.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.belbero.CallbackDispatcher
import app.di.AppComponent
import app.image.ImageLoader
import com.telnorio.ewano.databinding.ItemGiftCategoryBinding
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryEntity
import dagger.hilt.android.EntryPointAccessors

class GiftCategoryDelegate(
    context: Context,
    val onItemClick: CallbackDispatcher
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(GiftCategoryEntity::class.java) {
    private val tag = GiftCategoryDelegate::class.java.simpleName
    /**
     * Fetched once per delegate from the application's Hilt entry point, so every row bound by
     * this delegate uses one loader.
     */
    private val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).imageLoader

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemGiftCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftCategoryViewHolder(this, binding)
    }

    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        val item = model as GiftCategoryEntity
        val holder = (viewHolder as GiftCategoryViewHolder)
        val binding: ItemGiftCategoryBinding = holder.binding
        // Skips loading when a category has no image, so the click listener is still set.
        item.image?.let { imageLoader.loadUrl(binding.imageView, it) }
        // The listener is replaced on each bind and captures the current item, so a recycled card
        // reports the category it now shows.
        binding.cardContainer.setOnClickListener {
            onItemClick(
                item
            )
        }
    }
}
