/*
 * Binds shop search results, promotional banners or shop categories in one RecyclerView list
 * adapter, with a single kind chosen per instance by the constructor used. Each constructor fixes
 * viewType, the click callback and the image loader. onCreateViewHolder and onBindViewHolder both
 * switch on that stored viewType rather than on per-item types, so every item in an instance's
 * list must be of the matching class (ShopUi, ShopUIElementsEntity or NewShop). Banner rows size
 * themselves from how many banners are in the current list, and category rows cache the loaded
 * icon URL in the ImageView tag, which onViewRecycled clears.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import dagger.hilt.android.EntryPointAccessors
import app.dispatch.ActionClickListener
import app.dispatch.ProviderLambda
import app.di.AppComponent
import app.image.ImageLoader
import app.navigation.actions.ShopHostCallbacks
import app.shopsearch.ShopSearchCallback
import com.telnorio.ewano.databinding.ItemShopUiElementBinding
import com.telnorio.ewano.databinding.CardBannerItemBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopUi
import kotlin.jvm.internal.Lambda
import shop.home.BannerViewHolder
import shop.home.CategoryDiffCallback
import shop.home.ImageTextViewHolder

// viewType decides which kind of item this adapter binds: shop items, banners or categories
class ShopMultiTypeAdapter : ListAdapter<Any, RecyclerView.ViewHolder>
{
    /**
     * Holds a ShopHostCallbacks for banner and category instances and a ShopSearchCallback for
     * shop item instances; the banner and category paths cast it back to ShopHostCallbacks.
     */
    val clickListener: Lambda<*>
    
    val imageUtil: ImageLoader
    
    /**
     * Fixed for the adapter's lifetime and used in place of a per-position view type, so the
     * viewType argument of onCreateViewHolder is ignored.
     */
    val viewType: Int
    
    /**
     * Category adapter, told apart from the banner constructor only by parameter order (callbacks
     * first) and diffed with CategoryDiffCallback set to the category type.
     */
    constructor (onItemClicked: ShopHostCallbacks, imageUtil: ImageLoader):
            super (CategoryDiffCallback(CATEGORY_VIEW_TYPE))
    {
        this.viewType = CATEGORY_VIEW_TYPE
        this.clickListener = onItemClicked
        this.imageUtil = imageUtil
    }
    
    /**
     * Banner adapter takes the image loader first, then the callbacks; swapping the arguments
     * selects the category constructor instead.
     */
    constructor (imageUtil: ImageLoader, onBannerClicked: ShopHostCallbacks):
            super (CategoryDiffCallback(BANNER_VIEW_TYPE))
    {
        this.viewType = BANNER_VIEW_TYPE
        this.imageUtil = imageUtil
        this.clickListener = onBannerClicked
    }
    
    /**
     * Shop item adapter, whose image loader comes from the application's Hilt AppComponent entry
     * point, so the context must belong to an application built with that component.
     */
    constructor (
        context: Context,
        onItemClick: ShopSearchCallback
    ):
            super (ShopDiffCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>)
    {
        this.viewType = SHOP_ITEM_VIEW_TYPE
        this.clickListener = onItemClick
        this.imageUtil =
            EntryPointAccessors.fromApplication(context, AppComponent::class.java).getRemoteConfigStore()
    }
    
    /**
     * Banner instances report the size of currentList directly; other kinds defer to ListAdapter's
     * count.
     */
    override fun getItemCount(): Int =
        if (this.viewType == BANNER_VIEW_TYPE)
            currentList.size
        else
            super.getItemCount()
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        when (this.viewType)
        {
            SHOP_ITEM_VIEW_TYPE ->
            {
                // The holder must be the LinearViewHolder that onCreateViewHolder builds for this
                // type; its host is this adapter, whose imageUtil loads the logo.
                val shopItem: ShopUi = getItem(position) as ShopUi
                val callback: ShopMultiTypeAdapter = (holder as LinearViewHolder).host
                shopItem.toString()
                holder.binding.tvTitle.setText(shopItem.title)
                callback.imageUtil.requestManager()
                    .load(shopItem.logoUrl.orEmpty())
                    .placeholder(2131231355)
                    .into(holder.binding.ivLogo)
                
                // Clear previous tags before adding new ones
                val tagsContainer = holder.binding.flexboxTags
                // Holders are reused, so tag views from the previous item are removed first;
                // without this, tags from earlier binds would pile up.
                tagsContainer.removeAllViews()
                shopItem.tags.forEach {
                    val tagView: View = LayoutInflater.from(holder.binding.root.context)
                        .inflate(R.layout.item_shop_ui_element_tag, tagsContainer, false)
                    
                    tagView.findViewById<TextView>(R.id.tag_title)!!.text = it.title
                    // Each tag is inflated unattached and then added explicitly, showing only its
                    // title with the icon hidden.
                    tagView.findViewById<ImageView>(R.id.tag_icon)!!.visibility = View.GONE
                    tagsContainer.addView(tagView)
                }
                // The whole row is clickable; the listener is built from this adapter and the
                // bound item.
                holder.binding.root.setOnClickListener(ActionClickListener(8, callback, shopItem))
            }
            BANNER_VIEW_TYPE ->
            {
                val bannerViewHolder: BannerViewHolder = holder as BannerViewHolder
                val shopUIElementsEntity: ShopUIElementsEntity = getItem(position) as ShopUIElementsEntity
                // Layout depends on how many banners the list holds, not only on this banner's
                // position.
                val numBanners = currentList.size
                val bannerClickListener = this.clickListener as ShopHostCallbacks
                val binding = bannerViewHolder.binding
                val cardParams: StaggeredGridLayoutManager.LayoutParams? =
                    binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                val margins: ViewGroup.MarginLayoutParams? =
                    binding.root.layoutParams as? ViewGroup.MarginLayoutParams
                // Setup runs only when the card's params are StaggeredGridLayoutManager params,
                // which also extend MarginLayoutParams; otherwise the card keeps its current
                // layout and no click listener is set here.
                if (cardParams != null && margins != null)
                {
                    // Sizes stored in the holder in dp are converted to pixels; the 16 dp side
                    // margin is fixed.
                    val thumbHeightPx = BannerViewHolder.dpToPx(bannerViewHolder.thumbHeight)
                    val bannerHeightPx = BannerViewHolder.dpToPx(bannerViewHolder.bannerHeight)
                    val cornerRadiusPx = BannerViewHolder.dpToPx(bannerViewHolder.cornerRadius)
                    val horizontalMar = BannerViewHolder.dpToPx(16)
                    
                    // Reset image layout params
                    val imageParams: ConstraintLayout.LayoutParams =
                        binding.ivBanner.layoutParams as ConstraintLayout.LayoutParams
                    // Every bind first restores the default layout, because a holder last bound in
                    // another branch keeps that branch's changes; a width and height of 0 mean
                    // match constraints.
                    imageParams.width = 0
                    imageParams.height = 0
                    imageParams.dimensionRatio = null // clear aspect ratio
                    binding.ivBanner.scaleType = ImageView.ScaleType.FIT_CENTER
                    // In ConstraintLayout, 0 is the parent id, so the image is pinned to all four
                    // parent edges.
                    imageParams.startToStart = 0
                    imageParams.endToEnd = 0
                    imageParams.topToTop = 0
                    imageParams.bottomToBottom = 0
                    imageParams.marginStart = horizontalMar
                    imageParams.marginEnd = horizontalMar
                    // Set vertical margin on the card
                    margins.topMargin = cornerRadiusPx
                    margins.bottomMargin = cornerRadiusPx
                    // The default is a half-span card at thumbnail height, which is used unchanged
                    // for two, four or more banners.
                    cardParams.isFullSpan = false
                    cardParams.height = thumbHeightPx
                    when (numBanners)
                    {
                        1 ->
                        {
                            // Single banner spans all columns, image aligned to the end
                            cardParams.isFullSpan = true
                            cardParams.height = bannerHeightPx
                            imageParams.width = BannerViewHolder.dpToPx(bannerViewHolder.bannerWidth)
                            imageParams.height = bannerHeightPx
                            imageParams.dimensionRatio = null
                            binding.ivBanner.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageParams.endToEnd = 0
                            // -1 unsets the start constraint, leaving the image anchored only to
                            // the parent's end with no end margin.
                            imageParams.startToStart = -1
                            imageParams.marginEnd = 0
                            bannerViewHolder.imageUtil.loadUrl(binding.ivBanner, shopUIElementsEntity.imageUrl.orEmpty())
                            
                        }
                        2 ->
                        {
                            ImageLoader.loadTransformed(bannerViewHolder.imageUtil, binding.ivBanner, shopUIElementsEntity.imageUrl)
                        }
                        3 ->
                        {
                            // With three banners, the card at position 0 is made tall and the next
                            // two keep thumbnail height.
                            val firstIs230dp =
                                position == 0
                            // The tall height is two thumbnails plus one corner-radius gap, minus
                            // 16 raw pixels; for example, a 300 px thumbnail and a 24 px radius
                            // give 600 + 24 - 16 = 608 px, with no bottom margin.
                            if (firstIs230dp)
                            {
                                // Make first card taller
                                cardParams.height = (thumbHeightPx * 2 + cornerRadiusPx) - 16
                                margins.bottomMargin = 0
                            }
                            else
                            {
                                cardParams.height = thumbHeightPx
                                // Spacing and margins for stacking
                                margins.bottomMargin = when (position)
                                {
                                    // Position 1 keeps a corner-radius bottom margin as spacing;
                                    // position 2 and any later position get none.
                                    1    -> cornerRadiusPx
                                    else -> 0
                                }
                            }
                            ImageLoader.loadTransformed(
                                imageUrl = shopUIElementsEntity.imageUrl,
                                target = binding.ivBanner,
                                imageLoader = bannerViewHolder.imageUtil,
                            )
                        }
                        4 ->
                        {
                            ImageLoader.loadTransformed(bannerViewHolder.imageUtil, binding.ivBanner, shopUIElementsEntity.imageUrl)
                        }
                        else ->
                        {
                            ImageLoader.loadTransformed(bannerViewHolder.imageUtil, binding.ivBanner, shopUIElementsEntity.imageUrl)
                        }
                    }
                    // Writing the changed params back makes the views request layout with the new
                    // values.
                    binding.root.layoutParams = cardParams
                    binding.ivBanner.layoutParams = imageParams
                    // Banner clicks are set on the image, not on the card root, and carry the
                    // bound entity together with the host callbacks.
                    binding.ivBanner.setOnClickListener(ActionClickListener(13, shopUIElementsEntity, bannerClickListener))
                }
            }
            else ->
            {
                
                val imageTextViewHolder: ImageTextViewHolder = holder as ImageTextViewHolder
                val item: NewShop = getItem(position) as NewShop
                imageTextViewHolder.titleTextView.text = item.title
                
                val imageView = imageTextViewHolder.imageView
                // The ImageView tag records which icon URL is loaded, so rebinding the same item
                // skips a reload; onViewRecycled resets the tag so that a recycled view loads
                // again.
                if (imageView.tag != item.iconUrl)
                {
                    imageView.tag = item.iconUrl
                    ImageLoader.loadTransformed(
                        imageTextViewHolder.imageUtil,
                        imageTextViewHolder.imageView,
                        item.iconUrl,
                    )
                }
            }
        }
    }
    
    /**
     * Builds holders from the adapter's own viewType; the category layout is inflated by resource
     * id, and each holder receives this adapter's callbacks and image loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType)
        {
            SHOP_ITEM_VIEW_TYPE  ->
                LinearViewHolder(
                    this,
                    ItemShopUiElementBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
            BANNER_VIEW_TYPE     ->
                BannerViewHolder(
                    CardBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this.clickListener as ShopHostCallbacks,
                    this.imageUtil,
                )
            else -> ImageTextViewHolder(
                LayoutInflater.from(parent.context).inflate(2131558797, parent, false),
                this.clickListener as ShopHostCallbacks,
                this.imageUtil,
                ProviderLambda(this, 16),
            )
        }
    
    /**
     * Only category instances clear anything on recycle; dropping the drawable and tag releases
     * the image and makes the next bind's tag check load again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder)
    {
        if (viewType == CATEGORY_VIEW_TYPE)
        {
            (holder as ImageTextViewHolder).let {
                it.imageView.setImageDrawable(null)
                it.imageView.tag = null
            }
        }
    }
    
    /**
     * Internal kinds chosen by the constructors; they never come from the items themselves.
     */
    companion object
    {
        private const val SHOP_ITEM_VIEW_TYPE = 0
        private const val BANNER_VIEW_TYPE = 1
        private const val CATEGORY_VIEW_TYPE = 2
    }
}
