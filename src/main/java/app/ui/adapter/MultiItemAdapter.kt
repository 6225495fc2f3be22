/*
 * Drives a RecyclerView in one of four modes fixed by the constructor used: balances, addresses,
 * looping image banners or bank cards. The mode, kept in viewType, picks the layout, the holder,
 * the entity type each item is cast to and how items are bound; RecyclerView's own view-type
 * argument is not used. primaryCallback and secondaryCallback hold mode-specific objects that
 * holders and listeners cast back before use. Rows are replaced through setItems or its aliases,
 * which dedupe the list and refresh the whole view.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SoldaRoBindings
import app.belbero.CallbackDispatcher
import app.di.AppComponent as AppComponentImpl
import app.dispatch.ActionClickListener as AddressClickListener
import app.dispatch.ItemViewHolder
import app.dispatch.ProviderLambda
import app.helpers.collapse
import app.helpers.hide
import app.helpers.setSafeOnClickListener
import app.helpers.show
import app.di.AppComponent
import app.image.ImageLoader
import dagger.hilt.android.EntryPointAccessors
import app.navigation.actions.ShopHostCallbacks
import app.ui.binding.DetailBinding
import app.databinding.MultiItemBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.payments.BalancesEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.android.material.card.MaterialCardView
import shop.home.ImageCardViewHolder
import ui.adapters.BankCardViewHolder as CardAdapterViewHolder
import ui.adapters.CardClickAction
import ui.adapters.CardManagementCallBack

@Suppress("UNCHECKED_CAST")
class MultiItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode code: 0 is balances, 1 addresses and 2 banners; any other value, including the 3 set by
     * the card constructor, selects bank cards.
     */
    val viewType : Int
    /**
     * Typed Any because its content depends on the mode: a dispatcher or (Int) handler for
     * balances, the selection function for addresses, the ImageLoader for banners and the fragment
     * for cards.
     */
    val primaryCallback: Any
    /**
     * This is mode-dependent as well; in card mode it holds the object from getRemoteConfigStore,
     * which card binding casts to ImageLoader, so that object must be one.
     */
    val secondaryCallback: Any

    /**
     * The setter is renamed for the JVM because its default name would clash with the setItems
     * method of the same signature. setItems mutates this list in place as an ArrayList, so any
     * value assigned here must be an ArrayList.
     */
    @set:JvmName("assignItems")
    var items : List<Any> = ArrayList()

    /** Address mode: the selection callback (the primary one). */
    val selectionCallback: Any get() = primaryCallback

    /** Address mode: the edit callback; banner mode: the banner click callback (the secondary one). */
    val clickCallback: Any get() = secondaryCallback

    constructor(itemClickable : CallbackDispatcher, itemNotClickable : CallbackDispatcher) :
            super() {
        viewType=0
        primaryCallback=itemClickable
        secondaryCallback=itemNotClickable
    }
    /** Balance mode for the payment screen's row handlers (position in); ItemClickListener calls them. */
    constructor(itemClickable: (Int) -> Unit, itemNotClickable: (Int) -> Unit) : super() {
        viewType=0
        primaryCallback=itemClickable
        secondaryCallback=itemNotClickable
    }
    /**
     * Card mode; cardManagementCallBack must be a BaseFragment or the cast throws, and the
     * secondary object comes from the Hilt entry point on the application context.
     */
    constructor(context: Context, cardManagementCallBack: CardManagementCallBack, cardTag: String) :
            super() {
        viewType=3
        primaryCallback=(cardManagementCallBack as BaseFragment)
        secondaryCallback= (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponentImpl).getRemoteConfigStore()
    }

    constructor(selectedItem: Function1<*, *>, editItemCallBack: Function0<*>, tag: String) : super() {
        viewType=1
        this.primaryCallback = selectedItem
        this.secondaryCallback = editItemCallBack
    }
    /**
     * The ImageLoader stored here is what banner binding later casts primaryCallback back to.
     */
    constructor(imageUtil: ImageLoader, onBannerClicked: ShopHostCallbacks) : super() {
        viewType=2
        this.primaryCallback = imageUtil
        this.secondaryCallback = onBannerClicked
        items = ArrayList()
    }

    override fun getItemCount(): Int {
        return when(viewType) {
            0-> items.size
            1-> items.size
            // With two or more banners the count is Int.MAX_VALUE, so the row list is effectively
            // endless and binding wraps the position with a modulo; one banner or none gives the
            // real size.
            2-> if (items.size > 1) Int.MAX_VALUE else items.size
            else-> items.size
        }
    }

    /**
     * Branches on the adapter's mode, not on the viewType argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType){
            0->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(2131558760, parent, false)
                // each required child is looked up in turn; the first missing one is reported
                var missingId = 2131362202
                // Nullable casts make an absent child yield null, which falls through to the
                // exception below; a child that is present but of another class still throws
                // ClassCastException.
                val badgeView = ViewBindings.findChildViewById(view, 2131362202) as TextView?
                if (badgeView != null) {
                    missingId = 2131362204
                    val amountView = ViewBindings.findChildViewById(view, 2131362204) as TextView?
                    if (amountView != null) {
                        missingId = 2131362206
                        val cardView = ViewBindings.findChildViewById(view, 2131362206) as MaterialCardView?
                        if (cardView != null) {
                            missingId = 2131362210
                            val titleView = ViewBindings.findChildViewById(view, 2131362210) as TextView?
                            if (titleView != null) {
                                val binding = SoldaRoBindings.ViewModelLazy(
                                    view as FrameLayout,
                                    badgeView,
                                    amountView,
                                    cardView,
                                    titleView
                                )
                                // The holder keeps the adapter so its click listener can reach the
                                // callbacks.
                                return BalanceViewHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(2131558702, parent, false)
                var missingId = 2131362112
                val editAddressBtn = ViewBindings.findChildViewById(view, 2131362112) as TextView?
                if (editAddressBtn != null) {
                    missingId = 2131362788
                    val fullAddressText = ViewBindings.findChildViewById(view, 2131362788) as TextView?
                    if (fullAddressText != null) {
                        missingId = 2131362961
                        val greenTickIcon = ViewBindings.findChildViewById(view, 2131362961) as ImageView?
                        if (greenTickIcon != null) {
                            missingId = 2131363128
                            val container = ViewBindings.findChildViewById(view, 2131363128) as ConstraintLayout?
                            if (container != null) {
                                missingId = 2131363274
                                val postalCodeText = ViewBindings.findChildViewById(view, 2131363274) as TextView?
                                if (postalCodeText != null) {
                                    missingId = 2131363616
                                    // This child is only checked for presence; it is not passed to
                                    // the binding.
                                    if (ViewBindings.findChildViewById(view, 2131363616) as LinearLayout? != null) {
                                        missingId = 2131363619
                                        val titleText = ViewBindings.findChildViewById(view, 2131363619) as TextView?
                                        if (titleText != null) {
                                            val binding = MultiItemBinding(
                                                view as ConstraintLayout,
                                                editAddressBtn,
                                                fullAddressText,
                                                greenTickIcon,
                                                container,
                                                postalCodeText,
                                                titleText
                                            )
                                            // ItemViewHolder keeps the adapter too; address
                                            // binding reads it back to build the listeners.
                                            return ItemViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2->{
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_image_banner, parent, false)
                // No children are checked here; the holder takes the raw view and the adapter, and
                // banner binding reaches the ImageLoader through the holder's onImageCardClicked.
                ImageCardViewHolder(this, v)
            }
            else->{
                val binding = DetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                val holder = CardAdapterViewHolder(this, binding)
                holder.toString()
                holder
            }
        }
    }

    /**
     * Each mode casts the holder and items[position] to its own types; an item of another type
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType){
            0->{
                val gradientViewHolder = holder as BalanceViewHolder
                val model = items[position] as BalancesEntity
                gradientViewHolder.bind(model, position)
            }
            1->{
                val viewHolder = holder as ItemViewHolder
                val model = items[position] as AddressDetailsEntity
                val binding = viewHolder.binding
                // enableItem controls both whether the container delivers clicks and whether it is
                // enabled.
                binding.container.isClickable = model.enableItem
                binding.container.isEnabled = model.enableItem
                // Only rows with a non-empty fullAddress get texts, selection styling and
                // listeners.
                if (model.fullAddress.length > 0) {
                    binding.titleText.text = model.addressTitle
                    binding.fullAddressText.text = model.fullAddress
                    binding.postalCodeText.text = model.postalCode
                    // Selected rows get one background resource and the tick; unselected rows get
                    // another and hide both the tick and the edit button.
                    if (model.selected) {
                        binding.container.setBackgroundResource(2131231364)
                        binding.greenTickIcon.show()
                        // the first address never offers the edit button
                        if (position == 0) {
                            binding.editAddressBtn.hide()
                        } else {
                            binding.editAddressBtn.show()
                        }
                    } else {
                        binding.container.setBackgroundResource(2131231360)
                        binding.greenTickIcon.hide()
                        binding.editAddressBtn.hide()
                    }
                    val adapter = viewHolder.adapter
                    // Tapping the container passes the model itself; the edit button's listener is
                    // built from the adapter and 0.
                    binding.container.setOnClickListener(AddressClickListener(0, adapter, model))
                    binding.editAddressBtn.setSafeOnClickListener(ProviderLambda(adapter, 0))
                }
            }
            2->{
                val viewHolder = holder as ImageCardViewHolder
                // Guards the modulo below against a zero size.
                if (items.isNotEmpty()) {
                    // Wraps the endless position onto the real list: with 3 banners, position 7
                    // maps to 7 % 3 = 1, the second banner.
                    val item = items[position %items.size] as ShopUIElementsEntity
                    val imageUrl = item.imageUrl
                    if (imageUrl != null) {
                        val imageView = viewHolder.icon
                        // The view's tag remembers the last URL requested, so rebinding the same
                        // banner to the same view skips a second load.
                        if (imageView.tag != imageUrl) {
                            imageView.tag = imageUrl
                            (viewHolder.onImageCardClicked.primaryCallback as ImageLoader)
                                .display(imageView, imageUrl, viewHolder.imageOptions, null)
                        }
                    }
                }
            }
            else->{
                val itemViewHolder = holder as CardAdapterViewHolder
                val item = items[position] as BankCardEntity
                val binding = itemViewHolder.binding
                (binding.imageView as ImageView).visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                val adapter = itemViewHolder.adapter
                val btnMore = binding.secondImageView as AppCompatImageView
                // Both listeners use CardClickAction, told apart only by argument order: adapter
                // then item for the more button, item then adapter for the mark button; swapping
                // them selects the other overload.
                btnMore.setSafeOnClickListener(CardClickAction(adapter, item))
                val btnMark = binding.imageView as ImageView
                btnMark.setSafeOnClickListener(CardClickAction(item, adapter))
                val imageLoader = adapter.secondaryCallback as ImageLoader
                val bankLogo = binding.dividerView as ImageView
                // A missing icon URL is passed on as an empty string.
                imageLoader.load(bankLogo, item.bankIconUrl ?: "")
                binding.valueText.text = item.cardNumber
                binding.subtitleText.text = item.bankName
                binding.footerText.text = item.expireDate
                // A card title equal to "string", in any letter case, is shown as blank: "String"
                // gives "", while "Gold" is kept.
                val cardTitle = if (!item.cardTitle.equals("string", ignoreCase = true)) item.cardTitle else ""
                item.cardNumber.takeLast(4)
                item.cardTitle.equals("string", ignoreCase = true)
                binding.statusText.text = cardTitle
                (binding.iconView as TextView).text = item.cardNikName
                // An empty nickname collapses the badge container; any other value shows it.
                if (item.cardNikName.length == 0) {
                    (binding.badgeView as FrameLayout).collapse()
                } else {
                    (binding.badgeView as FrameLayout).show()
                }
                val cardContainer: View = binding.rootView as ConstraintLayout
                // isDefault picks which of two drawables goes on the mark button; the null
                // argument means no theme is applied when loading it.
                val drawable: Drawable = if (item.isDefault) {
                    cardContainer.context.resources.getDrawable(2131231090, null)
                } else {
                    cardContainer.context.resources.getDrawable(2131231179, null)
                }
                btnMark.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Duplicates are dropped by equals, keeping the first of each in order. The list changes at
     * once and is refreshed at once; a further refresh is posted 60 ms later.
     */
    fun setItems(list: List<Any>) {
        // The existing list is cleared and refilled in place, so passing items itself would empty
        // it before distinct copies it.
        val current = items as ArrayList<Any>
        current.clear()
        current.addAll(list.distinct())
        notifyDataSetChanged()
        // Must run on a thread with a Looper, or the non-null assertion throws; the delayed
        // refresh runs on that same looper.
        Handler(Looper.myLooper()!!).postDelayed(
            {
                notifyDataSetChanged()
            }, 60
        )
    }
    /**
     * Address mode only: the elements are accessed as AddressDetailsEntity, so any other item type
     * throws when it is reached. Each selected flag is cleared, then every row is rebound.
     */
    fun clearSelection() {
        for (item in items as List<AddressDetailsEntity>)
            item.selected = false
        notifyDataSetChanged()
    }

    /** Balance mode: shows [list] in place of the current rows (the payment screen's list and its restore). */
    fun addList(list: List<Any>) = setItems(list)
    /**
     * Same path as addList: a deduplicated replacement followed by the double refresh.
     */
    fun submitList(list: List<Any>) = setItems(list)

}
