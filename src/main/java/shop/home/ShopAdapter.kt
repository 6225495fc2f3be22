/*
 * Renders the shop home screen as a list of mixed `ShopItem` sections. `getItemViewType` maps each
 * subtype to a number, and `onCreateViewHolder` builds the matching holder with its own shared
 * pool and callbacks. `onBindViewHolder` then refreshes the title, the inner list or both,
 * depending on the "PAYLOAD_TITLE" and "PAYLOAD_LIST" payloads; an empty payload list means a full
 * bind. The scroll position of each nested list is saved into `scrollStates` when its holder is
 * recycled, keyed by the section's stable id. That position is reapplied only on a later full bind
 * of the same section.
 */
package shop.home

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.callbacks.ResultListenerLambda
import app.helpers.setDebouncedClickListener
import app.image.ImageLoader
import app.navigation.actions.ShopHostCallbacks
import app.navigation.actions.ShopHostFragmentLambda
import app.navigation.actions.ShopItemClickHandler
import com.telnorio.ewano.databinding.ItemShopSectionShopsBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.databinding.ItemBannerBinding
import com.telnorio.ewano.databinding.ItemFaqSectionBinding
import com.telnorio.ewano.databinding.ItemFixBannerBinding
import com.telnorio.ewano.databinding.ItemGotoShopGuideBinding
import com.telnorio.ewano.databinding.ItemImageBinding
import com.telnorio.ewano.databinding.ItemSearchBarShopBinding
import com.telnorio.ewano.databinding.ItemShopSectionContainerBinding

class ShopAdapter(
    private val imageUtil: ImageLoader,
    private val onShopItemClicked: ShopHostCallbacks,
    private val onSearchClick: ShopHostFragmentLambda,
    private val onBannerClicked: ShopHostCallbacks,
    private val onFixedClicked: ShopHostCallbacks,
    private val onShopGuideClick: ShopHostFragmentLambda,
    private val onCategoryClicked: ResultListenerLambda,
    private val onSeeAllClick: ShopItemClickHandler
) : ListAdapter<ShopItem, RecyclerView.ViewHolder>(ShopItemDiffCallback()) {

    /**
     * Stable ids must be switched on before the adapter is attached to a RecyclerView. `init` runs
     * at construction, which meets that order.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Nested scroll positions are keyed by the section's stable id, not its adapter position, so a
     * saved state stays with its section when sections are inserted or removed above.
     */
    private val scrollStates = SparseArray<android.os.Parcelable>()

    /**
     * The id is the Int hash of `itemId` widened to Long. Two sections whose `itemId` values hash
     * alike share an id and a saved scroll state.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item.itemId.hashCode().toLong()
    }

    /**
     * These pools are shared by every holder of one section kind, so nested lists reuse child
     * views across sections. Only the limit for child view type 0 is raised; other child types
     * keep the pool's default limit of 5.
     */
    private val categoryPool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 15) }
    private val bannerPool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 5) }
    private val shopPool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 20) }
    private val fixedBannerPool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 10) }
    private val faqPool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 10) }

    /**
     * The numbers must match the branches in `onCreateViewHolder`. An unknown subtype gets -1,
     * which is built as an empty FrameLayout and matches no branch when bound, so nothing is drawn
     * for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ShopItem.ShopGuide -> 0
            is ShopItem.SearchBar -> 1
            is ShopItem.CategorySection -> 2
            is ShopItem.BannerCarousel -> 3
            is ShopItem.ShopSection -> 4
            is ShopItem.FixedBannersSection -> 5
            is ShopItem.ImageSection -> 6
            is ShopItem.FaqSection -> 7
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A plain bind is a full bind: every branch treats an empty payload list as "update title
        // and list".
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val item = getItem(position)
        // The key is the same Int that `onViewRecycled` stores under, because
        // `holder.itemId.toInt()` undoes the `toLong()` done in `getItemId`.
        val state = scrollStates[item.itemId.hashCode()]
        // Payloads can arrive more than once within one bind, so they are merged into a set before
        // the membership checks.
        val set = payloads.toSet()

        when (holder) {
            is ShopsViewHolder -> {
                val shopSection = item as ShopItem.ShopSection
                if (set.isEmpty() || "PAYLOAD_TITLE" in set) {
                    // The see-all listener is replaced only when the shown title differs from the
                    // section's title. A rebind with an unchanged title keeps the listener set by
                    // the earlier bind.
                    if (holder.binding.tvTitle.text != shopSection.title) {
                        holder.binding.tvTitle.text = shopSection.title
                        // Any `subType` other than exactly "ONLINE" or "QR", including null, falls
                        // to CUSTOM.
                        val type = when (shopSection.subType) {
                            "ONLINE" -> ShopItem.ShopItemType.ONLINE
                            "QR" -> ShopItem.ShopItemType.QR
                            else -> ShopItem.ShopItemType.CUSTOM
                        }
                        holder.binding.seeAllTv.setDebouncedClickListener {
                            // `bindingAdapterPosition` is read when the click happens, not when
                            // the row is bound, so it reflects moves made since the bind.
                            onSeeAllClick(
                                ShopItemsPayload(
                                    position = holder.bindingAdapterPosition,
                                    shopItemType = type,
                                    itemTitle = shopSection.title
                                )
                            )
                        }
                    }
                }
                if (set.isEmpty() || "PAYLOAD_LIST" in set) {
                    holder.adapter.submitList(shopSection.shops)
                }
            }
            is CategorySectionViewHolder -> {
                val categorySection = item as ShopItem.CategorySection
                // A null or empty title hides the title view. In that case the see-all listener is
                // also not set below.
                val hasTitle = !categorySection.title.isNullOrEmpty()
                if (set.isEmpty() || "PAYLOAD_TITLE" in set) {
                    // Visibility is written only when it differs from what the view shows, which
                    // avoids needless layout requests on a payload bind.
                    val wasVisible = holder.binding.tvTitle.visibility == View.VISIBLE
                    if (wasVisible != hasTitle) {
                        holder.binding.tvTitle.visibility = if (hasTitle) View.VISIBLE else View.GONE
                    }

                    if (hasTitle && holder.binding.tvTitle.text != categorySection.title) {
                        holder.binding.tvTitle.text = categorySection.title
                    }
                }
                // This runs on every bind, title payload or not. Each time it captures the current
                // `categorySection`, so the see-all click sends that section's categories.
                if (hasTitle) {
                    holder.binding.seeAllTv.setDebouncedClickListener {
                        onSeeAllClick(
                            CategoryItemsPayload(
                                position = holder.bindingAdapterPosition,
                                data = categorySection.categories.toTypedArray(),
                                itemTitle = categorySection.title
                            )
                        )
                    }
                }
                if (set.isEmpty() || "PAYLOAD_LIST" in set) {
                    // The commit callback runs after the new list has been applied. The saved
                    // scroll state is restored only on a full bind. A list-only payload, or a full
                    // bind with no saved state, scrolls back to position 0.
                    holder.adapter.submitList(categorySection.categories) {
                        if (state != null && set.isEmpty()) {
                            holder.binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
                        } else {
                            holder.binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
            is BannerCarouselViewHolder -> {
                val carousel = item as ShopItem.BannerCarousel
                val banners = carousel.banners
                // The banner title is shown only when there is a non-empty title and at least one
                // banner.
                val hasTitle = !carousel.title.isNullOrEmpty() && banners.isNotEmpty()

                if (set.isEmpty() || "PAYLOAD_TITLE" in set) {
                    holder.binding.bannerTitleTv.visibility = if (hasTitle) View.VISIBLE else View.GONE
                    if (hasTitle && holder.binding.bannerTitleTv.text != carousel.title) {
                        holder.binding.bannerTitleTv.text = carousel.title ?: ""
                    }
                }

                holder.apply {
                    if (set.isEmpty() || "PAYLOAD_LIST" in set) {
                        // The comparison must happen before the assignment on the next line;
                        // afterwards the two lists would always be equal.
                        val listChanged = adapter.items != banners
                        adapter.items = banners
                        adapter.notifyDataSetChanged()

                        val count = banners.size
                        val tabLayout = holder.binding.tabLayout
                        // Tabs are rebuilt only when the banner count changes. A single banner, or
                        // none, leaves the tab layout empty.
                        if (tabLayout.tabCount != count) {
                            tabLayout.removeAllTabs()
                            if (count > 1) {
                                repeat(count) { tabLayout.addTab(tabLayout.newTab()) }
                                // The first tab is selected in a posted runnable, which runs after
                                // the tabs just added have been laid out.
                                tabLayout.post { selectTab(0) }
                            }
                        }

                        if (listChanged && banners.isNotEmpty()) {
                            // Start in the middle of the (virtually endless) carousel, aligned to the first banner
                            val startIndex = if (banners.size > 1) {
                                // With `Int.MAX_VALUE` 2147483647, `base` is 1073741823. For 4
                                // banners, 1073741823 % 4 is 3, so `startIndex` is 1073741820. For
                                // 3 banners the remainder is 0, so it stays 1073741823. Either way
                                // `startIndex` % size is 0, so the carousel starts on the first
                                // banner.
                                val base = Int.MAX_VALUE / 2
                                base - (base % banners.size)
                            } else 0
                            val recyclerView = holder.binding.recyclerView

                            // The saved position wins only on a full bind. A list payload with
                            // changed banners always jumps to `startIndex`.
                            val shouldRestore = state != null && set.isEmpty()

                            if (shouldRestore) {
                                recyclerView.layoutManager?.onRestoreInstanceState(state)
                            } else {
                                recyclerView.scrollToPosition(startIndex)
                                selectTab(startIndex)
                            }
                        }
                    }
                }
            }
            is StaggeredGridViewHolder -> {
                val fixedBannersSection = item as ShopItem.FixedBannersSection
                val shouldShow =
                    fixedBannersSection.title.isNotEmpty() && fixedBannersSection.banners.isNotEmpty()

                // A height of 0 marks a hidden row. WRAP_CONTENT is -2, so a shown row never reads
                // as 0.
                val wasShown = holder.binding.root.layoutParams.height != 0
                if (shouldShow != wasShown) {
                    val layoutParams = holder.binding.root.layoutParams
                    val view = holder.binding.root
                    // The row collapses to 0×0 as well as going GONE, so a hidden section takes no
                    // space in its parent.
                    if (!shouldShow) {
                        layoutParams.height = 0
                        layoutParams.width = 0
                        view.visibility = View.GONE
                    } else {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        view.visibility = View.VISIBLE
                    }
                    view.layoutParams = layoutParams
                }

                // This return leaves `onBindViewHolder` entirely, so a hidden section's title and
                // list are not updated.
                if (!shouldShow) return

                if (set.isEmpty() || "PAYLOAD_TITLE" in set) {
                    if (holder.binding.tvTitle.text != fixedBannersSection.title) {
                        holder.binding.tvTitle.text = fixedBannersSection.title
                    }
                }

                if (set.isEmpty() || "PAYLOAD_LIST" in set) {
                    holder.adapter.submitList(fixedBannersSection.banners) {
                        // The layout is requested again after the new banners are committed, so
                        // the wrap-content row re-measures to fit its new content.
                        holder.binding.root.requestLayout()
                    }
                }
            }
            is ImageSectionViewHolder -> {
                item as ShopItem.ImageSection
                // The binding is static, no payload logic needed.
            }
            is LinearListViewHolder -> {
                val faqSection = item as ShopItem.FaqSection
                val shouldShowList = faqSection.faqs.isNotEmpty()

                // The title is written only when there are FAQs and the new title is non-empty.
                // Otherwise `emptyText` keeps whatever text it already showed.
                if (shouldShowList && (set.isEmpty() || "PAYLOAD_TITLE" in set)) {
                    val newTitle = faqSection.sectionTitle
                    if (!newTitle.isNullOrEmpty()) {
                        holder.binding.emptyText.text = newTitle
                    }
                }

                if (set.isEmpty() || "PAYLOAD_LIST" in set) {
                    holder.adapter.submitList(faqSection.faqs)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ShopBindable) {
            // A holder whose item has already been removed reports NO_POSITION, and its scroll
            // state is dropped instead of being saved.
            val position = holder.bindingAdapterPosition
            // Only save if the item is still valid
            if (position != RecyclerView.NO_POSITION) {
                val state = holder.saveState()
                // `itemId` here is the stable id from `getItemId`, so `toInt()` gives back the
                // hash that `onBindViewHolder` looks up.
                scrollStates.put(holder.itemId.toInt(), state)
            }
        }
        if (holder is Unbindable) {
            // Unbinding comes after the state is saved, so `saveState` still sees the holder's
            // current scroll position.
            holder.unbind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = ItemSearchBarShopBinding.inflate(inflater, parent, false)
                // The search bar's whole row is clickable, and its listener is set once at
                // creation, not at each bind.
                ClickableViewHolder(binding.root).apply {
                    binding.root.setOnClickListener {
                        onSearchClick()
                    }
                }
            }

            2 -> CategorySectionViewHolder(
                ItemShopSectionContainerBinding.inflate(inflater, parent, false),
                imageUtil,
                onCategoryClicked,
                onSeeAllClick,
                categoryPool
            )

            3 -> BannerCarouselViewHolder(
                ItemBannerBinding.inflate(inflater, parent, false),
                imageUtil,
                onBannerClicked,
                bannerPool
            )

            4 -> ShopsViewHolder(
                ItemShopSectionShopsBinding.inflate(inflater, parent, false),
                imageUtil,
                onShopItemClicked,
                onSeeAllClick,
                shopPool
            )

            5 -> StaggeredGridViewHolder(
                ItemFixBannerBinding.inflate(inflater, parent, false),
                imageUtil,
                onFixedClicked,
                fixedBannerPool
            )

            7 -> LinearListViewHolder(
                ItemFaqSectionBinding.inflate(inflater, parent, false),
                imageUtil,
                faqPool
            )

            6 -> ImageSectionViewHolder(
                ItemImageBinding.inflate(inflater, parent, false),
            )

            // Unlike the search bar, only `shopGuideTv` is clickable here, and its clicks are
            // debounced.
            0 -> ClickableViewHolder(
                ItemGotoShopGuideBinding.inflate(inflater, parent, false).apply {
                    shopGuideTv.setDebouncedClickListener {
                        onShopGuideClick()
                    }
                }.root
            )

            else -> ClickableViewHolder(
                FrameLayout(parent.context)
            )
        }
    }
}
