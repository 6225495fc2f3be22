/*
 * Drives a RecyclerView over one of four row kinds, fixed by the viewType field that each
 * constructor sets: 0 destination cards, 1 shops with tags, 2 plates, and 3 (or any other value)
 * close-credit transactions. The chosen constructor also fixes what the untyped source, items and
 * extra fields hold, and every later method casts them back on that assumption. getItemCount and
 * onBindViewHolder read the list from items, except kind 1, which reads it from source.
 * onCreateViewHolder picks the layout from the field, so all rows of one adapter share a layout.
 * Each holder keeps this adapter as its host, and binding reads extra and the callbacks back
 * through it.
 */
package ui.adapters

import cylavan.nav.UiActionLambda
import app.adapter.FlexTagViewHolder
import app.adapter.ShopTagAdapter
import dagger.hilt.android.EntryPointAccessors
import app.dispatch.ActionClickListener
import app.helpers.setDebouncedClickListener
import app.di.AppComponent
import app.image.ImageLoader
import app.image.LoadingImageTarget
import app.di.AppComponent as DiAppComponent
import app.shop.viewholder.ListItemViewHolder
import app.ui.binding.DetailBinding
import app.ui.binding.bankLogo
import app.ui.binding.extraIcon
import app.ui.binding.btnMore
import app.ui.binding.nickNameContainer
import app.ui.binding.bankNameText
import app.ui.binding.cardNumberText
import app.ui.binding.extraView
import app.ui.binding.extraText
import app.ui.binding.nickNameText
import app.ui.binding.FiveViewCardBinding
import app.ui.binding.ShayradPlateItemBinding
import app.ui.dialog.toPersianDateAndTime
import app.navigation3.FragmentActionLambda
import pos.PosQrBinding
import privoto.FragmentCallbackAdapter
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import ui.platesign.ShayradPlateViewHolder
import ui.adapters.BankCardListViewHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.viewbinding.ViewBindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.core.data.source.entity.car.ShayradPlateEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaManagementTransactionEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopTagUi
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopUi
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.core.util.normalizedPersian
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import com.google.android.material.card.MaterialCardView

import java.lang.ref.WeakReference
import java.util.ArrayList


// One adapter class for several lists; viewType selects the list, layout and binding.
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once per constructor and never changed; onCreateViewHolder reads this field rather than
     * its own parameter of the same name.
     */
    @JvmField
    val viewType: Int
    /**
     * Holds the callback for kinds 0, 2 and 3; for kind 1 it holds the List of ShopWithTags that
     * is counted and bound.
     */
    @JvmField
    var source: Any? = null
    /**
     * Row list for kinds 0, 2 and 3; stays null for kind 1. Kinds 0 and 2 are later cast to
     * ArrayList, so a replacement list for them must also be an ArrayList.
     */
    @JvmField
    var items: Any? = null
    /**
     * ImageLoader for kinds 0, 1 and 3, and a String for kind 2; binding casts it to the matching
     * type.
     */
    @JvmField
    var extra: Any? = null

    // For destination cards
    constructor(context: Context, cardManagementCallBack: CardManagementDestinationsFragment) : super() {
        this.viewType = 0
        this.source = cardManagementCallBack
        this.items = ArrayList<Any>()
        // Only kind 0 turns on stable ids, because getItemId computes real ids only for that kind.
        setHasStableIds(true)

        // Fetches the image loader through a Hilt entry point on the application component.
        this.extra = (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as DiAppComponent).imageLoader()
    }

    // For close-credit transactions
    constructor(context: WeakReference<Context>, onItemClick: FragmentCallbackAdapter) : super() {
        this.viewType = 3
        this.source = onItemClick
        this.items = emptyList<Any>()

        // The reference may already be cleared; extra then stays null, and binding for this kind
        // skips the icon load.
        val ctx = context.get()
        if (ctx != null) {
            extra = (EntryPointAccessors.fromApplication(ctx, AppComponent::class.java) as DiAppComponent).imageLoader()
        }
    }

    // For Shayrad plates
    constructor(shareCallBack: UiActionLambda) : super() {
        this.viewType = 2
        this.source = shareCallBack
        this.items = ArrayList<Any>()
        // Every plate row shows this same text as its guide; it must stay a String for the cast at
        // bind time.
        this.extra = ""
    }

    // For shops with tags; the list is set through source
    constructor() : super() {
        // source and extra start null here; source must be set to a List before the list is laid
        // out, or the cast in getItemCount fails.
        this.viewType = 1
    }

    // For shops with tags, with the image loader the rows need
    constructor(context: Context) : this() {
        // Runs the no-argument constructor first, so viewType is already 1 when the loader is
        // stored.
        this.extra = (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as DiAppComponent).imageLoader()
    }

    /** Kind 1: receives the tapped shop (ActionClickListener 7); null ignores taps. */
    var onShopClick: ((ShopWithTags) -> Unit)? = null

    /**
     * Count comes from the same field that onBindViewHolder indexes for each kind, so the two stay
     * in step.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as ArrayList<*>).size
            1 -> (source as List<*>).size
            2 -> (items as ArrayList<*>).size
            3 -> (items as List<*>).size
            else -> (items as List<*>).size
        }
    }

    /**
     * Card id is the hash of number, title and bank name joined by "_", e.g.
     * "1234_Home_X".hashCode() widened to Long. Cards equal in all three fields get the same id.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> {
                val card = (items as ArrayList<*>)[position] as DestinationCardEntity
                (card.cardNumber + "_" + card.cardTitle + "_" + card.bankName).hashCode().toLong()
            }
            else -> {
                // The base adapter returns RecyclerView.NO_ID; other kinds do not enable stable
                // ids.
                super.getItemId(position)
            }
        }
    }

    /**
     * getItemViewType is not overridden, so the parameter is always 0 and the kind comes from
     * this.viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val binding = DetailBinding.inflate(LayoutInflater.from(parent.context), parent)
                BankCardListViewHolder(this, binding)
            }
            2 -> {
                // Each required child is looked up in turn. missingId is advanced before each
                // lookup, so the exception names the first child that is absent. Some children are
                // only checked and are not passed into the binding.
                val view = LayoutInflater.from(parent.context).inflate(2131558701, parent, false)
                var missingId = 2131363132
                if ((ViewBindings.findChildViewById(view, 2131363132) as FrameLayout?) != null) {
                    missingId = 2131363436
                    val tvPlaque = ViewBindings.findChildViewById(view, 2131363436) as TextView?
                    if (tvPlaque != null) {
                        missingId = 2131363607
                        val etPlateNumber = ViewBindings.findChildViewById(view, 2131363607) as TextView?
                        if (etPlateNumber != null) {
                            missingId = 2131363716
                            if ((ViewBindings.findChildViewById(view, 2131363716) as TextView?) != null) {
                                val rootView = view as ConstraintLayout
                                missingId = 2131363863
                                val btnShare = ViewBindings.findChildViewById(view, 2131363863) as ImageView?
                                if (btnShare != null) {
                                    missingId = 2131364101
                                    if ((ViewBindings.findChildViewById(view, 2131364101) as TextView?) != null) {
                                        missingId = 2131364104
                                        if ((ViewBindings.findChildViewById(view, 2131364104) as TextView?) != null) {
                                            missingId = 2131364105
                                            if ((ViewBindings.findChildViewById(view, 2131364105) as TextView?) != null) {
                                                // The root ConstraintLayout is passed twice, once as
                                                // the root and once as a child slot.
                                                val binding = ShayradPlateItemBinding(
                                                    rootView,
                                                    tvPlaque,
                                                    etPlateNumber,
                                                    rootView,
                                                    btnShare
                                                )

                                                // The holder keeps this adapter, which later gives
                                                // it extra and the share callback.
                                                return ShayradPlateViewHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id into its
                // resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                // Same fail-fast lookup as kind 2; the inflated root must be a MaterialCardView
                // because it is cast as one for the binding.
                val view = LayoutInflater.from(parent.context).inflate(2131558799, parent, false)
                var missingId = 2131363197
                val imageView = ViewBindings.findChildViewById(view, 2131363197) as MaterialCardView?
                if (imageView != null) {
                    missingId = 2131363198
                    val imageView1 = ViewBindings.findChildViewById(view, 2131363198) as ImageView?
                    if (imageView1 != null) {
                        missingId = 2131363756
                        val recyclerView = ViewBindings.findChildViewById(view, 2131363756) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131364210
                            val textView = ViewBindings.findChildViewById(view, 2131364210) as TextView?
                            if (textView != null) {
                                missingId = 2131364317
                                val textView1 = ViewBindings.findChildViewById(view, 2131364317) as TextView?
                                if (textView1 != null) {
                                    val binding = PosQrBinding(
                                        view as MaterialCardView,
                                        imageView,
                                        imageView1,
                                        recyclerView,
                                        textView,
                                        textView1
                                    )

                                    return FlexTagViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Covers kind 3 and any other value, matching the else branches in getItemCount
                // and onBindViewHolder.
                val view =
                    LayoutInflater.from(parent.context).inflate(2131558790, parent, false)

                var missingId = 2131362149
                val tvTitle = ViewBindings.findChildViewById(view, 2131362149) as TextView?
                if (tvTitle != null) {
                    missingId = 2131362684
                    val tvSubtitle = ViewBindings.findChildViewById(view, 2131362684) as TextView?
                    if (tvSubtitle != null) {
                        missingId = 2131363028
                        val ivIcon = ViewBindings.findChildViewById(view, 2131363028) as ImageView?
                        if (ivIcon != null) {
                            missingId = 2131364112
                            val tvPrice = ViewBindings.findChildViewById(view, 2131364112) as TextView?
                            if (tvPrice != null) {
                                val binding = FiveViewCardBinding(
                                    ivIcon,
                                    tvTitle,
                                    tvSubtitle,
                                    tvPrice,
                                    view as MaterialCardView
                                )
                                // Binding fields are filled in constructor order: icon, title,
                                // subtitle, price, card.
                                return ListItemViewHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder1 = holder as BankCardListViewHolder
                val card = (items as ArrayList<*>)[position] as DestinationCardEntity

                val host = holder1.adapter
                card.cardNumber
                val binding = holder1.binding
                (binding.extraText as TextView).visibility = View.GONE
                (binding.extraIcon as ImageView).visibility = View.GONE
                val nickNameContainer: View = binding.nickNameContainer as FrameLayout
                nickNameContainer.visibility = View.VISIBLE
                binding.extraView.visibility = View.GONE
                val btnMore = binding.btnMore as AppCompatImageView
                // Debounced tap on the more button hands tag 17, the host adapter and this card to
                // FragmentActionLambda.
                btnMore.setDebouncedClickListener((FragmentActionLambda(17, host, card) as () -> Unit))
                val bankLogo = binding.bankLogo as ImageView
                val bankIconUrl = card.bankIconUrl
                // A null icon URL becomes an empty string before it reaches the loader.
                val iconUrl = bankIconUrl ?: ""
                (host.extra as ImageLoader).load(bankLogo, iconUrl)
                binding.cardNumberText.text = card.cardNumber
                binding.bankNameText.text = card.bankName
                binding.nickNameText.text = card.cardNikName
                // A title of "string " is shown as empty
                val title = (if (!card.cardTitle.equals("string ", ignoreCase = true)) card.cardTitle else "").normalizedPersian()
                val titleText = binding.titleText
                titleText.text = title
                // INVISIBLE keeps the container's space in the layout; this overrides the VISIBLE
                // set a few lines above.
                if (card.cardNikName.length == 0) {
                    nickNameContainer.visibility = View.INVISIBLE
                } else {
                    nickNameContainer.visibility = View.VISIBLE
                }
                // Visibility checks the raw cardTitle, not the shown text: a title of "string "
                // stays VISIBLE even though it displays as empty.
                if (card.cardTitle.length == 0) {
                    titleText.visibility = View.INVISIBLE
                } else {
                    titleText.visibility = View.VISIBLE
                }
            }
            2 -> {
                val holder1 = holder as ShayradPlateViewHolder
                // items must hold ShayradPlateEntity values; any other element type fails the
                // cast.
                val data = (items as ArrayList<*>)[position]
                val card = data as ShayradPlateEntity
                holder1.binding.etPlateNumber.text = card.plateNumber
                val host = holder1.host
                val expTime =
                    (host.extra as String)
                // The guide text comes from the adapter, not the entity, so it is the same on
                // every row.
                holder1.binding.txtGuide.text = expTime
                holder1.binding
                    .btnShare.setDebouncedClickListener((FragmentActionLambda(12, host, holder1) as () -> Unit))
            }

            1 -> {
                val holder: FlexTagViewHolder = holder as FlexTagViewHolder
                // Kind 1 is indexed from source, the same list getItemCount counts.
                val item: ShopWithTags = (source as List<*>)[position] as ShopWithTags

                val shop = item.shop
                item.tags.size
                // Category names are joined with "، ": ["A","B"] gives "A، B", and null categories
                // give "". A tag with a null icon URL gets "".
                val shopUi = ShopUi(
                    shop.id,
                    shop.title,
                    shop.categoriesName?.joinToString("، ") ?: "",
                    shop.iconUrl,
                    item.tags.map { ShopTagUi(it.id, it.title, it.iconUrl ?: "") }
                )

                // The title goes to textView and the joined categories to cityTextView.
                holder.binding.textView.text = shopUi.title
                holder.binding.cityTextView.text = shopUi.categoriesText

                val host = holder.host
                val imageLoader = host.extra as ImageLoader
                val logo = holder.binding.imageView1 as ImageView
                val logoUrl = item.shop.iconUrl
                val container = holder.binding.imageView as MaterialCardView
                // Glide cross-fade with a 12 ms duration and cross-fading disabled. A placeholder
                // drawable shows while the centre-cropped logo loads into the custom target, which
                // gets the card, loader and logo view.
                val crossFade = DrawableCrossFadeFactory.Builder(12).setCrossFadeEnabled(false).build()
                val request = imageLoader.requestManager().load(logoUrl).centerCrop().placeholder(2131231355)
                val transitionOptions = DrawableTransitionOptions()
                transitionOptions.transition(crossFade)
                val builder = request.transition(transitionOptions)
                builder.into(LoadingImageTarget(container, imageLoader, logo))

                val recyclerView = holder.binding.recyclerView
                // The layout manager comes from the holder and is reattached on every bind.
                recyclerView.setLayoutManager(holder.layoutManager)

                val root: View = holder.binding.root as MaterialCardView
                // A new ShopTagAdapter is built on each bind from this row's tags, replacing the
                // previous row's tag list.
                val adapter =
                    ShopTagAdapter(root.context, shopUi.tags)
                recyclerView.setAdapter(adapter)
                // Unlike the other kinds, this tap uses a plain click listener rather than the
                // debounced one.
                root.setOnClickListener(ActionClickListener(7, host, item))
            }

            else -> {
                val holder: ListItemViewHolder = holder as ListItemViewHolder
                val item = (items as List<*>)[position] as PrileRaManagementTransactionEntity

                val root = holder.binding.card
                // Binding names and content differ: the price view shows the title followed by a
                // string resource in parentheses, and the title view shows the money-formatted
                // value.
                holder.binding.price.text = "${item.title} (${root.context.getString(2132018405)})"
                holder.binding.title.text = item.value.toString().getMoneyFormat()
                // The timestamp is converted to a (date, time) pair, shown as "date - time".
                val dateAndTime = item.createdts.toPersianDateAndTime()
                holder.binding.subtitle.text =
                    "${dateAndTime.first} - ${dateAndTime.second}"

                val host = holder.host
                // Nullable because the weak-reference constructor leaves extra unset when the
                // context was already gone; the icon is then not loaded.
                val imageLoader = host.extra as ImageLoader?
                if (imageLoader != null) {
                    imageLoader.load(holder.binding.icon, item.imageUrl)
                }

                // Debounced tap on the whole card passes tag 27, the host and this transaction.
                root.setDebouncedClickListener((FragmentActionLambda(27, host, item) as () -> Unit))
            }
        }
    }
}
