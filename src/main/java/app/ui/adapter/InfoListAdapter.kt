/*
 * Shows one of six kinds of row in a RecyclerView. The kind is fixed for the whole adapter
 * instance by viewType, not chosen per item. onCreateViewHolder inflates the layout for that kind,
 * looks up its required child views and wraps them in a matching binding and holder, throwing if
 * any child is absent. onBindViewHolder then casts both the holder and the list item to the types
 * for the same kind and fills the views. The row list lives in one field that update() clears and
 * refills in place before redrawing everything, so the caller must supply entities that match the
 * viewType.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.SoldaRoBindings
import app.callbacks.ViewModelLazy
import app.ui.adapters2.BindingViewHolder
import app.navigation4.BalanceShopsEntity
import app.price.PriceFormatter
import app.shop.ui.CancelListener
import app.ui.adapter3.LinearLayoutViewHolder
import app.ui.adapter3.SimpleItemViewHolder
import app.ui.binding.AddressSectionBinding
import app.ui.binding.LinearTextBinding
import app.ui.binding.TextPairBinding
import ui.invoice.SimpleBindingViewHolder
import app.work.CharityProvincesBinding

import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.telnorio.ewano.core.data.source.entity.car_price.CarBodyInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarInfoEntityAdapter
import com.telnorio.ewano.core.data.source.entity.close_credit.CreditBadgeEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.InstallmentSummeryDetailsEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentInfoEntity
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings

// viewType picks the item layout and the entity type held in list
class InfoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in a constructor and read by all three adapter callbacks. The kinds are 0 for
     * PaymentInfoEntity, 1 for BalanceShopsEntity, 2 for CarBodyInquiryEntity, 3 for
     * CarInfoEntityAdapter and 4 for CreditBadgeEntity; any other value, such as the 5 set by the
     * list-of-installments constructor, means InstallmentSummeryDetailsEntity.
     */
    val viewType: Int

    /**
     * The caller's list is stored as given, not copied, so later changes through update() are
     * visible to whoever still holds that list.
     */
    constructor(viewType: Int, list: ArrayList<Any>) {
        this.viewType = viewType
        when (viewType) {
            1 -> {
                this.list = list
            }

            else -> {
                this.list = list
            }
        }

    }

    /**
     * Typed as List<Any>, so every read in onBindViewHolder casts the item to the entity for
     * viewType. An item of another type fails with a ClassCastException at bind time.
     */
    val list: List<Any>

    /** The rows, under the name the badge-list callers read. */
    val items: List<Any> get() = list

    /** Replaces the rows with [newItems] and redraws the list. */
    fun update(newItems: List<Any?>) {
        // The cast treats the stored list as mutable. newItems must not be that same list: clear()
        // runs first, so addAll would then copy nothing and leave the adapter empty.
        @Suppress("UNCHECKED_CAST")
        (list as ArrayList<Any?>).apply {
            clear()
            addAll(newItems)
        }
        // No per-item change events are sent, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    /**
     * Every row is bound the same way because the branch follows the adapter's viewType, not the
     * row's position or type.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Payment rows put the entry's key in thirdView and its value in fourthView. The
                // badge and colour steps below depend on the entry's flags.
                val binding = (holder as LinearViewHolder).binding
                (binding.thirdView as TextView).text = (list[position] as PaymentInfoEntity).key
                (binding.fourthView as TextView).text = (list[position] as PaymentInfoEntity).value
                // With a null hexColor the badge keeps its drawable's colour and the text its own.
                if ((list[position] as PaymentInfoEntity).hasBadge) {
                    ((binding.secondView as ImageView).background.mutate() as GradientDrawable).apply {
                        (list[position] as PaymentInfoEntity).hexColor?.let {
                            // hexColor is passed to ContextCompat.getColor, so it is a colour
                            // resource ID, not a colour string. mutate() gives this row its own
                            // drawable state, so tinting it does not recolour other views that
                            // share the same background drawable.
                            setColor(
                                androidx.core.content.ContextCompat.getColor(
                                    holder.itemView.context,
                                    it
                                )
                            )
                        }
                    }
                    (binding.secondView as ImageView).visibility = View.VISIBLE
                } else (binding.secondView as ImageView).visibility = View.GONE
                // The key and value text take the colour only when the entry asks for coloured
                // text and also carries a colour. With either missing, both texts keep whatever
                // colour they already have.
                if ((list[position] as PaymentInfoEntity).hasTextWithColour && (list[position] as PaymentInfoEntity).hexColor != null) {
                    (binding.thirdView as TextView).setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            holder.itemView.context,
                            (list[position] as PaymentInfoEntity).hexColor!!
                        )
                    )
                    (binding.fourthView as TextView).setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            holder.itemView.context,
                            (list[position] as PaymentInfoEntity).hexColor!!
                        )
                    )

                }
                // Only the last row gets the font resource on its key and the formatted
                // priceInLong in firstView. With three payment entries, only position 2 shows a
                // price.
                if (position == list.size - 1) {
                    (binding.thirdView as TextView).typeface =
                        ResourcesCompat.getFont(holder.itemView.context, 2131296257)
                    (binding.firstView as TextView).text =
                        PriceFormatter.format(
                            holder.itemView.context,
                            (list[position] as PaymentInfoEntity).priceInLong
                        )
                }
            }

            1 -> {
                // Shop rows show the title in fourthView. When a tag is present, they also show
                // the tag's title and icon.
                val binding = (holder as CancelListener).binding
                (binding.fourthView as TextView).text = (list[position] as BalanceShopsEntity).title
                // The tag container is shown only for items with a tag and hidden otherwise.
                if ((list[position] as BalanceShopsEntity).tag != null) {
                    (binding.secondView as LinearLayout).visibility = View.VISIBLE
                    (binding.thirdView as TextView).text =
                        (list[position] as BalanceShopsEntity).tag?.title
                    // built but never applied to the request below
                    val options = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                    // A null tag iconUrl is replaced by an empty string, so Glide still gets a
                    // load call for this view.
                    Glide.with(holder.itemView.context).asDrawable()
                        .load((list[position] as BalanceShopsEntity).tag?.iconUrl ?: "")
                        .into(binding.firstView as ImageView)
                } else (binding.secondView as LinearLayout).visibility = View.GONE

            }

            2 -> {
                // Car body rows show only the entity's title.
                val binding = (holder as LinearLayoutViewHolder).binding
                (binding.textView as TextView).text = (list[position] as CarBodyInquiryEntity).title
            }

            3 -> {
                // Car info rows show the title and value in two text views.
                val binding = (holder as SimpleItemViewHolder).binding
                binding.privacyInfo.text = (list[position] as CarInfoEntityAdapter).title
                binding.privacySubtitle.text = (list[position] as CarInfoEntityAdapter).value
            }

            // Credit badge rows colour a card and its label from the entity's colour strings,
            // falling back to fixed colours.
            4 -> {
                val binding = (holder as BindingViewHolder).binding
                val item = list[position]
                val badge = item as CreditBadgeEntity
                val status = item.title
                val bgColor = item.bgColor
                val fgColor = item.fgColor

                val context = (binding.rootView as FrameLayout).context
                // These colour-resource defaults stay in effect whenever bgColor or fgColor is
                // null, blank or cannot be parsed.
                var badgeColor: Int = androidx.core.content.ContextCompat.getColor(context, 2131100441)
                var badgeTextColor: Int = androidx.core.content.ContextCompat.getColor(context, 2131099694)

                val text = badge.title
                (binding.secondView as TextView).text = text

                bgColor?.let {
                    if (it.isNotBlank()) {
                        try {
                            // Color.parseColor accepts forms such as "#1A2B3C" or "#801A2B3C" and
                            // throws for text it cannot read, such as "1A2B3C" without the hash.
                            // The exception is swallowed, so badgeColor keeps its default.
                            badgeColor = Color.parseColor(it)
                        } catch (e: Exception) {
                        }
                    }
                }

                (binding.firstView as MaterialCardView).setCardBackgroundColor(badgeColor)

                fgColor?.let {
                    if (it.isNotBlank()) {
                        try {
                            // Same fallback as the background: a bad fgColor leaves badgeTextColor
                            // at its default instead of failing the bind.
                            badgeTextColor = Color.parseColor(it)
                        } catch (e: Exception) {
                        }
                    }
                }

                (binding.secondView as TextView).setTextColor(badgeTextColor)

            }

            else -> {
                // The default branch covers viewType 5 from the list-of-installments constructor
                // and any other unlisted value. It writes the item's key and value into the two
                // texts.
                val holder = holder as SimpleBindingViewHolder
                val item = list[position] as InstallmentSummeryDetailsEntity
                val binding = holder.binding
                binding.firstText.text = item.key
                binding.secondText.text = item.value
            }
        }

    }

    /**
     * The viewType parameter is not read. Branching on this.viewType means all rows get the same
     * layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // The parent is passed only for layout params. attachToRoot is false because
                // RecyclerView attaches the item view itself.
                val view = LayoutInflater.from(parent.context).inflate(
                    2131558759,
                    parent,
                    false
                )
                // missingId is moved forward before each lookup. When a lookup returns null, the
                // exception names the first child ID that was absent.
                var missingId = 2131362138
                val priceView = ViewBindings.findChildViewById(view, 2131362138) as TextView?
                if (priceView != null) {
                    missingId = 2131362197
                    val badgeView = ViewBindings.findChildViewById(view, 2131362197) as ImageView?
                    if (badgeView != null) {
                        missingId = 2131364112
                        val keyView = ViewBindings.findChildViewById(view, 2131364112) as TextView?
                        if (keyView != null) {
                            missingId = 2131364374
                            val valueView = ViewBindings.findChildViewById(view, 2131364374) as TextView?
                            if (valueView != null) {
                                // All four children were found, so the linear root and those views
                                // are wrapped in the binding for payment rows.
                                return LinearViewHolder(
                                    SoldaRoBindings.ViewModelLazy(
                                        view as LinearLayout,
                                        priceView,
                                        badgeView,
                                        keyView,
                                        valueView
                                    )
                                )
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )


            }

            // Shop rows need an icon, a tag container, a tag title and a title. The inflated root
            // is cast to MaterialCardView.
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    2131558785,
                    parent,
                    false
                )
                var missingId = 2131363046
                val iconView = ViewBindings.findChildViewById(view, 2131363046) as ImageView?
                if (iconView != null) {
                    missingId = 2131364017
                    val tagLayout = ViewBindings.findChildViewById(view, 2131364017) as LinearLayout?
                    if (tagLayout != null) {
                        missingId = 2131364018
                        val tagTitleView = ViewBindings.findChildViewById(view, 2131364018) as TextView?
                        if (tagTitleView != null) {
                            missingId = 2131364112
                            val titleView = ViewBindings.findChildViewById(view, 2131364112) as TextView?
                            if (titleView != null) {
                                // The CancelListener holder exposes the binding that the viewType
                                // 1 bind branch reads.
                                return CancelListener(
                                    ViewModelLazy(
                                        view as MaterialCardView,
                                        iconView,
                                        tagLayout,
                                        tagTitleView,
                                        titleView
                                    )
                                )
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups for the shop layout returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            2 -> {
                // Unlike the other kinds, inflation and child lookup are left to
                // CharityProvincesBinding.inflate, with the parent passed along.
                LinearLayoutViewHolder(
                    CharityProvincesBinding.inflate(
                        LayoutInflater.from(parent.context), parent
                    )
                )
            }

            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    2131558998,
                    parent,
                    false
                )
                // Car info rows need two text children under a LinearLayout root. Either one
                // missing raises the exception below.
                var missingId = 2131363210
                val titleView = ViewBindings.findChildViewById(view, 2131363210) as TextView?
                if (titleView != null) {
                    missingId = 2131364373
                    val subtitleView = ViewBindings.findChildViewById(view, 2131364373) as TextView?
                    if (subtitleView != null) {
                        // The two found views go into the title and subtitle slots that the
                        // viewType 3 bind branch writes.
                        return SimpleItemViewHolder(
                            LinearTextBinding(view as LinearLayout, titleView, subtitleView)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Credit badge rows need a MaterialCardView and a label TextView under a FrameLayout
            // root.
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    2131558726,
                    parent,
                    false
                )
                var missingId = 2131362195
                val cardView = ViewBindings.findChildViewById(view, 2131362195) as MaterialCardView?
                if (cardView != null) {
                    missingId = 2131362200
                    val labelView = ViewBindings.findChildViewById(view, 2131362200) as TextView?
                    if (labelView != null) {
                        // The card and label go into the firstView and secondView slots read by
                        // the viewType 4 bind branch, which colours the card and tints the label.
                        return BindingViewHolder(
                            AddressSectionBinding(view as FrameLayout, cardView, labelView, 7)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // The default layout needs two text children under a ConstraintLayout root.
                val view = LayoutInflater.from(parent.context).inflate(
                    2131558795,
                    parent,
                    false
                )
                var missingId = 2131364254
                val firstView = ViewBindings.findChildViewById(view, 2131364254) as TextView?
                if (firstView != null) {
                    missingId = 2131364338
                    val secondView = ViewBindings.findChildViewById(view, 2131364338) as TextView?
                    if (secondView != null) {
                        // The holder also receives this adapter alongside the two-text binding.
                        return SimpleBindingViewHolder(
                            this,
                            TextPairBinding(view as ConstraintLayout, firstView, secondView)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }

    }

    /**
     * Every branch returns the size of the same list, so the count does not depend on viewType.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                list.size
            }

            1 -> {
                list.size
            }

            2 -> {
                list.size
            }

            3 -> {
                list.size
            }

            4 -> {
                list.size
            }

            else -> list.size

        }

    }

    /**
     * The supplied installment list is stored without copying. viewType 5 routes both creation and
     * binding to the default branches.
     */
    constructor(items: List<InstallmentSummeryDetailsEntity>) {
        viewType = 5
        this.list = items
    }

    /**
     * Every viewType starts with an empty list, which update() fills.
     */
    constructor(viewType: Int) {
        // Each instance gets its own fresh ArrayList. This matters because update() casts the list
        // to ArrayList and mutates it in place.
        this.viewType = viewType
        when (viewType) {
            3 -> {
                list = arrayListOf()
            }

            4 -> {
                list = arrayListOf()
            }
            else -> {
                list = arrayListOf()

            }
        }

    }

}
