/*
 * Renders a gift product row: title, usage, expiry and pricing labels, a formatted price, a
 * struck-through display amount when it differs from the amount, and two images. bindViewHolder
 * casts the model to GiftProductItemsEntity and the holder to GiftProductViewHolder. It then fills
 * the views from the item's attributes and price and sends taps on the icon to onItemClick with
 * the whole item.
 */
package app.gift.list

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.image.ImageLoader
import com.telnorio.ewano.databinding.ItemGiftProductBinding
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import dagger.hilt.android.EntryPointAccessors
import privoto.FragmentCallbackAdapter

class GiftProductDelegate(context: Context, val onItemClick: FragmentCallbackAdapter) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(GiftProductItemsEntity::class.java) {

    private val tag = GiftProductDelegate::class.java.simpleName
    /**
     * Fetched once per delegate from the application's Hilt entry point and shared by every row it
     * binds.
     */
    private val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).imageLoader

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemGiftProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftProductViewHolder(this, binding)
    }

    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        val item = model as GiftProductItemsEntity

        val holder = (viewHolder as GiftProductViewHolder)

        val binding: ItemGiftProductBinding = holder.binding



        binding.footerView.text = item.title
        binding.subtitleText.text = item.attributes?.usageTitle
        binding.detailText.text = item.attributes?.expiryTitle
        binding.statusText.text = item.attributes?.pricingTitle

        // Equal values hide the second amount, and so does a missing price, where both sides are
        // null. For example, a displayAmount of 120000 and an amount of 100000 show both.
        if (item.price?.displayAmount == item.price?.amount) {
            binding.tvDiscountAmount.visibility = View.GONE
        } else {
            // Reached only when the two amounts differ; the value is converted to Int and then to
            // text before getMoneyFormat formats it.
            binding.tvDiscountAmount.text =
                item.price?.displayAmount?.toInt()?.toString()?.getMoneyFormat()
            // The strike flag is added but never cleared.
            binding.tvDiscountAmount.visibility = View.VISIBLE
            binding.tvDiscountAmount.paintFlags =
                binding.tvDiscountAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // A null amount leaves the price text empty instead of formatting it.
        binding.titleText.text = item.price?.amount?.toInt()?.toString()?.getMoneyFormat()
        // Skipped when attributes or the country image URL is null.
        item.attributes?.countryImageUrl?.let { imageLoader.loadUrl(binding.imageView, it) }
        // The first image goes to badgeView with a shimmer while it loads; a null or empty images
        // list passes null to the loader.
        imageLoader.loadWithShimmer(binding.badgeView, item.images?.firstOrNull(), binding.cvImage, null)

        // Replacing the listener on each bind makes the callback receive the item the row
        // currently shows.
        binding.iconView.setOnClickListener { onItemClick.invoke(item) }
    }
}
