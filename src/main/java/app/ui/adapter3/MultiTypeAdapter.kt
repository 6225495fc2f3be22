/*
 * One RecyclerView adapter serves four different lists, chosen by which constructor is called:
 * vehicle-part checkboxes, theme choices, debt cards and installment bills. The constructor fixes
 * viewType, and every override switches on that value rather than on the per-row view type, so
 * getItemCount, onCreateViewHolder and onBindViewHolder agree on which layout and entity class a
 * row uses. For the first three kinds the rows live in the items ArrayList and source holds the
 * click target. For the fourth kind the bill list sits in source and items holds the dispatch
 * function. Holders are built by looking up each child view by id and throwing as soon as one is
 * absent, and each bind then fills text, icons and click actions from the row's entity.
 */
package app.ui.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import privoto.FragmentCallbackAdapter
import app.carprice.VehiclePartsStatusHolder
import app.creditTransfer.FragmentLambda
import app.belbero.CallbackDispatcher
import app.helpers.NONE
import app.helpers.formatWithThousandsSeparators
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.navigation.actions.ReceiverDispatchFunction
import app.ui.adapter2.GreenTickViewHolder
import com.telnorio.ewano.databinding.CrItemCheckboxWithTitleLayoutBinding
import app.ui.binding.ProductCardBinding as DebtItemBinding
import com.telnorio.ewano.databinding.ItemThemeBinding
import app.ui.dialog.PersianDateUtils
import ui.credit.CreditLambda
import ui.installments.ConstraintBindingViewHolder
import viewbinding.ConstraintBinding
import androidx.core.content.ContextCompat
import app.ui.adapters2.MultiTypeDebtViewHolder
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car_price.CarBodyInquiryEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.core.data.source.entity.theme.ThemeEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.data.consts.SimStatus
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import com.google.android.material.card.MaterialCardView
import java.io.Serializable

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter kind, set once by the constructor: 0 part checkboxes, 1 themes, 2 debts, 3
     * installment bills. As a val it never changes, so one instance shows one kind of list for its
     * whole life.
     */
    val viewType: Int
    /**
     * For kinds 0 to 2 this is the callback object the rows report to, and items is an ArrayList
     * of rows. For kind 3 it is the bill list itself, and getItemCount and onBindViewHolder cast
     * it to List for that kind.
     */
    val source: Any?
    val items: Serializable

    /** The click target the constructor was given, under the name the item actions read it by. */
    val callback: Any? get() = source

    /** Shows the theme rows of [list], marking the one whose code is [selectedCode] as selected. */
    fun updateList(list: List<ThemeEntity>, selectedCode: Int) {
        // Every entity is rewritten, set true only where themeCode equals selectedCode, so any
        // earlier selection is cleared. For example, codes 1, 3 and 5 with selectedCode 3 leave
        // only the second selected, and if none matches, none is selected. The entities are
        // changed in place, so the caller's objects carry the new flags too.
        list.forEach { it.selected = it.themeCode == selectedCode }
        (items as ArrayList<Any?>).apply { clear(); addAll(list) }
        // The whole list is redrawn because both the contents and every selected flag may have
        // changed. The cast above needs items to be the ArrayList made by the first three
        // constructors.
        notifyDataSetChanged()
    }

    /**
     * Kind 0: part rows whose ticks reflect lists on the fragment reached through this holder; the
     * row list starts empty.
     */
    constructor(callBack: VehiclePartsStatusHolder) : super() {
        this.viewType = 0
        this.source = callBack
        this.items = ArrayList<Any?>()
    }

    /**
     * Kind 1: theme rows; the row list starts empty and updateList fills it.
     */
    constructor(onItemClick: CallbackDispatcher) : super() {
        this.viewType = 1
        this.source = onItemClick
        this.items = ArrayList<Any?>()
    }

    /**
     * Kind 2: debt cards; this same object later receives the debt picked by a more-button click
     * through MoreButtonClickAction.
     */
    constructor(onMoreBtnClickedCallBack: FragmentCallbackAdapter) : super() {
        this.viewType = 2
        this.source = onMoreBtnClickedCallBack
        this.items = ArrayList<Any?>()
    }

    /**
     * Kind 3: the roles swap, so list goes to source and itemClick goes to items. The assignment
     * requires ReceiverDispatchFunction to be Serializable, since items is typed that way.
     */
    constructor(list: List<*>, itemClick: ReceiverDispatchFunction) : super() {
        this.viewType = 3
        this.source = list
        this.items = itemClick
    }

    /**
     * The row count comes from items for kinds 0 to 2 and from the source list for kind 3. For
     * example, a kind 3 adapter built with five bills reports 5 whatever items holds.
     */
    public override fun getItemCount(): Int {
        return when (this.viewType) {
            0-> (this.items as ArrayList<*>).size
            1-> (this.items as ArrayList<*>).size
            2-> (this.items as ArrayList<*>).size
            else-> (this.source as List<*>).size
        }
    }

    /**
     * For debt cards each position is its own view type (row 4 has type 4), so RecyclerView only
     * reuses a recycled holder for that same position. The other kinds use the default single
     * type.
     */
    public override fun getItemViewType(position: Int): Int {
        return when (this.viewType) {
            2-> position
            else-> super.getItemViewType(position)
        }
    }

    /**
     * Each call sets the views again because holders are recycled between rows. The branch taken
     * is the adapter kind, and each branch casts the holder to the class that its
     * onCreateViewHolder branch returns.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val e1 = this.items
        when (this.viewType) {
            0-> {
                val viewHolder = holder as LinearLayoutViewHolderThree
                val binding = viewHolder.binding
                // The row's entity is read from items at the bind position and must be a
                // CarBodyInquiryEntity.
                binding.tvLinearLayoutTitle.setText(((e1 as ArrayList<*>)[position] as CarBodyInquiryEntity).title)
                // The tick shows whether this row's part is in its list; the earlier row's listener is
                // taken off first, so setting it does not add or remove that earlier part.
                binding.cbLinearLayout.setOnCheckedChangeListener(null)
                // A holder with index 0 checks the fragment's selectedParts, and any other index
                // checks its otherParts.
                binding.cbLinearLayout.isChecked = (source as VehiclePartsStatusHolder).let { if (it.index == 0) it.fragment.selectedParts else it.fragment.otherParts }
                    .contains(e1[position] as CarBodyInquiryEntity)
                // The new listener is bound to this adapter and position. It is attached only
                // after isChecked is set, so setting the tick in code does not fire it.
                binding.cbLinearLayout.setOnCheckedChangeListener(
                    VehiclePartsCheckListener(
                        this,
                        position
                    )
                )
                return
            }

            1-> {
                val viewHolder = holder as GreenTickViewHolder
                // Kind 1 rows are ThemeEntity items, as placed by updateList.
                val o = (e1 as ArrayList<*>)[position]
                val entity = o as ThemeEntity
                val binding = viewHolder.binding
                binding.tickView.setSvTitle(entity.themeTitle)
                // The selected flag written by updateList drives the stroke, so the redraw after
                // updateList is what moves the highlight.
                binding.tickView.setGrayBackgroundStroke(entity.selected)
                val none = NONE
                val itemView: View = viewHolder.itemView
                // A click builds a FragmentLambda from the holder's listener and the entity
                // captured at this bind, then runs it at once.
                itemView.setDebouncedClickListener {
                    FragmentLambda(20, viewHolder.listener, entity)()
                }
                return
            }

            2-> {
                val viewHolder = holder as MultiTypeDebtViewHolder
                val adapter = viewHolder.adapter
                // The debt is read at the bind position from the items of the adapter the holder
                // carries.
                val debtEntity = (adapter.items as ArrayList<*>)[position] as DebtEntity
                // With no badges, the badge list is hidden entirely.
                if ((debtEntity.badges as Collection<*>).isEmpty()) {
                    val none = NONE
                    val badgeRecyclerView = holder.binding.image as RecyclerView
                    badgeRecyclerView.makeGone()
                } else {
                    debtEntity.badges.size
                    debtEntity.paymentStatus.active
                    debtEntity.paymentStatus.enabled
                    // Badges are shown in reverse order, so [A, B, C] appears as C, B, A. The
                    // inner adapter's list is cleared and refilled before notifying, so it never
                    // mixes in an earlier row's badges.
                    val reversed = debtEntity.badges.reversed()
                    val infoListAdapter = viewHolder.infoAdapter
                    val badgeItems = infoListAdapter.items as ArrayList<Any?>
                    badgeItems.clear()
                    badgeItems.addAll(reversed)
                    infoListAdapter.notifyDataSetChanged()
                    val none = NONE
                    val badgeRecyclerView = holder.binding.image as RecyclerView
                    badgeRecyclerView.makeVisible()
                }
                val binding = holder.binding
                (binding.price as TextView).setText(debtEntity.title)
                val ts = debtEntity.paymentInfo?.ts
                val context = holder.context
                // Any payment timestamp, even an empty one, picks the first subtitle string.
                // Otherwise a type other than "INSTALLMENT" picks the second, and an installment
                // with no timestamp picks the third.
                val string: String =
                    if (ts != null) context.getString(2132018260) else if (debtEntity.type != "INSTALLMENT") context.getString(
                        2132018276
                    ) else context.getString(2132017755)
                (binding.subtitle as TextView).setText(string)
                val ts2 = debtEntity.paymentInfo?.ts
                val dateView = binding.title
                // With no payment timestamp, the due date is shown with a fixed " - 23:59" suffix.
                // If the due date is also missing or empty, the date view is cleared.
                if (ts2 == null || ts2.length == 0) {
                    val dueDate = debtEntity.dueDate
                    if (dueDate != null && dueDate.length != 0) {
                        PersianDatePickerDialog(context)
                        dateView.setText(
                            StringBuilder().append(
                                PersianDateUtils.gregorianToPersian(
                                    debtEntity.dueDate
                                )
                            ).append(" - 23:59").toString()
                        )
                    } else {
                        // Clearing is needed because a recycled view would otherwise keep an
                        // earlier debt's date.
                        dateView.setText("")
                    }
                } else {
                    PersianDatePickerDialog(context)
                    // A payment timestamp is split into date and time parts, which are shown as
                    // "date - time".
                    val pair =
                        PersianDateUtils.toPersianDateAndTime(debtEntity.paymentInfo?.ts)
                    dateView.setText(pair.first as String + " - " + pair.second as String)
                }
                debtEntity.paymentInfo?.total
                // The shown amount prefers the paid total. For example, with paymentInfo or its
                // total null and amounts.total 250000, the card shows 250000, while a paid total
                // of 240000 takes priority over it.
                val amountsTotal = debtEntity.amounts.total
                val total = debtEntity.paymentInfo?.total
                val finalValue: Int
                if (total == null) {
                    finalValue = amountsTotal
                } else {
                    finalValue = total
                }
                // The amount is turned into its decimal digits before grouping, so the formatter
                // works on a plain string such as "250000".
                val formattedAmount = finalValue.toString().formatWithThousandsSeparators()
                (binding.badge as TextView).setText(formattedAmount)
                val status = debtEntity.status
                val drawableRes: Int
                // ACTIVE, COMPLETED and the shared DIVIDED/PENDING case each pick a drawable, and
                // any other status value gets the fallback one.
                when (status) {
                    "ACTIVE" -> {
                        drawableRes = 2131230901
                    }

                    "COMPLETED" -> {
                        drawableRes = 2131231365
                    }

                    "DIVIDED", "PENDING" -> {
                        drawableRes = 2131231295
                    }

                    else -> {
                        drawableRes = 2131231078
                    }
                }
                (binding.contentLayout as AppCompatImageView).setImageResource(drawableRes)
                // The stroke colour is set on every bind, so the card's outline is the same
                // whatever row the view showed before.
                val strokeColor =
                    ContextCompat.getColor(context, 2131100441)
                (binding.root as MaterialCardView).setStrokeColor(strokeColor)
                val secondImage = binding.secondImage as AppCompatImageView
                // The more button gets the adapter and the bind position, and
                // MoreButtonClickAction reads the debt at that position only when tapped.
                secondImage.setDebouncedClickListener(
                    MoreButtonClickAction(adapter, position, 6)
                )
            }

            else -> {
                val viewHolder = holder as ConstraintBindingViewHolder
                val adapterPosition = viewHolder.adapterPosition
                // Kind 3 reads the bill from source at the holder's adapterPosition rather than at
                // the position argument, and uses that same value for the top border below.
                val entity = (this.source as List<*>)[adapterPosition] as InstallmentBillEntity
                val bindingPosition = viewHolder.adapterPosition
                val itemView = holder.itemView
                val context = itemView.context
                PersianDatePickerDialog(context)
                val binding = viewHolder.binding
                val dueDateView = binding.dueDate as TextView
                PersianDatePickerDialog(itemView.context)
                dueDateView.setText(
                    PersianDateUtils.toPersianDate(
                        entity.paymentDueDate
                    )
                )
                // The amount is formatted by getMoneyFormat from its string form.
                val moneyFormat = entity.amount.toString().getMoneyFormat()
                binding.amount.setText(moneyFormat)
                val currentDate = entity.currentDate
                // daysLeft comes from daysBetween with currentDate first and paymentDueDate
                // second; a null currentDate is passed as an empty string. Any negative result is
                // treated as overdue by isPast below.
                val daysLeft = PersianDateUtils.daysBetween(
                    currentDate ?: "",
                    entity.paymentDueDate
                )
                // isPast is 1 for any negative daysLeft. Only the OWB and TWB branches at the end
                // of the chain use it, and they catch overdue bills that the exact day ranges
                // above did not.
                val isPast = if (daysLeft < 0) 1 else 0
                val firstActiveOrPending = entity.isFirstActiveOrPending
                val title = binding.title
                val bodyInstallmentTv = binding.body as TextView
                val icon = binding.icon
                val secondIcon = binding.secondIcon as ImageView
                val status = binding.status
                // Only the bill flagged first active or pending gets the countdown display. The
                // chain below is checked top to bottom and the first match wins, so daysLeft 5
                // takes the one-to-five branch, not the over-five one. Sim states are compared as
                // strings with the toString of SimStatus values.
                if (firstActiveOrPending) {
                    title.setText(itemView.context.getString(2132017629))
                    val pair = PersianDateUtils.splitDateAndMonth(entity.paymentDueDate)
                    // Icon sizes are dp converted to pixels: 32 here and 24 in the else branch. The
                    // layout params are changed in place, so both branches must set them again on
                    // every bind.
                    icon.getLayoutParams().width = (32 * itemView.resources.displayMetrics.density).toInt()
                    icon.getLayoutParams().height = (32 * itemView.resources.displayMetrics.density).toInt()
                    // More than five days left: the status reads daysLeft, a fixed string, then
                    // the second and first parts from splitDateAndMonth. For example, daysLeft 7
                    // gives "7", then that string, pair.second, a space and pair.first.
                    if (daysLeft > 5) {
                        status.setText(daysLeft.toString() + itemView.context.getString(2132018369) + pair.second as String + " " + pair.first)
                        icon.setImageResource(2131230958)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        bodyInstallmentTv.setVisibility(View.VISIBLE)
                    } else if (1 <= daysLeft && daysLeft <= 5) {
                        status.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100469
                            )
                        )
                        status.setText(daysLeft.toString() + itemView.context.getString(2132018369) + pair.second as String + " " + pair.first)
                        icon.setImageResource(2131231187)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        secondIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100469
                            )
                        )
                        bodyInstallmentTv.setVisibility(View.VISIBLE)
                        bodyInstallmentTv.setText(itemView.context.getText(2132017760))
                    } else if (daysLeft == 0) {
                        status.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        status.setText(itemView.context.getString(2132018263))
                        icon.setImageResource(2131231128)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        secondIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        bodyInstallmentTv.setText(itemView.context.getText(2132017760))
                    } else if (-4 <= daysLeft && daysLeft < 0 && entity.simStatus == SimStatus.ACTIVE.toString()) {
                        val absValue = Math.abs(daysLeft)
                        status.setText(
                            itemView.context.getString(2132017589)
                                .replace("x", absValue.toString())
                        )
                        status.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        icon.setImageResource(2131231128)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        secondIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        bodyInstallmentTv.setText(itemView.context.getText(2132017760))
                    } else if (-18 <= daysLeft && daysLeft < -4 && entity.simStatus == SimStatus.ACTIVE.toString()) {
                        // Worked number: daysLeft = -6 gives countdown 14 - 6 = 8; daysLeft = -18
                        // gives -4, which is shown as 0 below, so the count falls to 0 at -14 and
                        // stays there to -18.
                        val countdown = 14 - Math.abs(daysLeft)
                        // replace swaps every "5" character in the string, not only the first one.
                        status.setText(
                            itemView.context.getString(2132017590)
                                .replace("5", countdown.coerceAtLeast(0).toString())
                        )
                        status.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        icon.setImageResource(2131231128)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        secondIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        bodyInstallmentTv.setText(itemView.context.getText(2132018231))
                    } else if (daysLeft == -19 && entity.simStatus == SimStatus.ACTIVE.toString()) {
                        status.setText(itemView.context.getString(2132018261))
                        status.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        icon.setImageResource(2131231128)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        secondIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        bodyInstallmentTv.setText(itemView.context.getText(2132018231))
                    } else if (daysLeft == -20 && entity.simStatus == SimStatus.OWB.toString()) {
                        status.setText(itemView.context.getString(2132018233))
                        status.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        icon.setImageResource(2131231128)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        secondIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        bodyInstallmentTv.setText(itemView.context.getText(2132018232))
                    } else if (isPast != 0 && entity.simStatus == SimStatus.OWB.toString()) {
                        status.setText(itemView.context.getString(2132018233))
                        status.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        icon.setImageResource(2131231128)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        secondIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        bodyInstallmentTv.setText(itemView.context.getText(2132018232))
                    } else if (isPast != 0 && entity.simStatus == SimStatus.TWB.toString()) {
                        status.setText(itemView.context.getString(2132018639))
                        status.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        icon.setImageResource(2131231128)
                        secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                2131230913
                            )
                        )
                        secondIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                2131100427
                            )
                        )
                        bodyInstallmentTv.setText(itemView.context.getText(2132018638))
                    }
                } else {
                    // Bills that are not the first active or pending one get a plain title, a 24
                    // dp icon and a fixed status, and their body text is hidden.
                    title.setText(itemView.context.getString(2132018513))
                    icon.setImageResource(2131231349)
                    icon.getLayoutParams().width = (24 * itemView.resources.displayMetrics.density).toInt()
                    icon.getLayoutParams().height = (24 * itemView.resources.displayMetrics.density).toInt()
                    status.setText(itemView.context.getString(2132018284))
                    secondIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            2131231119
                        )
                    )
                    bodyInstallmentTv.setVisibility(View.GONE)
                }
                val border = binding.border as View
                var visibility = View.GONE
                // The first row hides its top border, and every other row shows it.
                if (bindingPosition != 0) {
                    visibility = View.VISIBLE
                }
                border.setVisibility(visibility)
                val none = NONE
                val detailsCard = binding.detailsCard as MaterialCardView
                // Tapping the details card builds a CreditLambda from the holder's owner and the
                // bill captured at this bind, then runs it.
                detailsCard.setDebouncedClickListener {
                    CreditLambda(9, viewHolder.owner, entity)()
                }
            }
        }
    }

    /**
     * Holders are built by adapter kind, not by the viewType argument. For debt cards the
     * per-position types only keep the pools apart, and every type builds the same layout.
     */
    public override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val view = LayoutInflater.from(group.context).inflate(R.layout.cr_item_checkbox_with_title_layout, group, false)
                // missingId is moved to each id just before that id is looked up. When a lookup
                // returns null, the exception therefore names the first missing view.
                var missingId = R.id.cbLinearLayout
                val checkBox = ViewBindings.findChildViewById(view, R.id.cbLinearLayout) as AppCompatCheckBox?
                if (checkBox != null) {
                    missingId = R.id.tvLinearLayoutTitle
                    val titleView = ViewBindings.findChildViewById(view, R.id.tvLinearLayoutTitle) as TextView?
                    if (titleView != null) {
                        // The root must be a LinearLayout, and the cast throws if the layout's
                        // root is anything else.
                        val binding = CrItemCheckboxWithTitleLayoutBinding(view as LinearLayout, checkBox, titleView)
                        return LinearLayoutViewHolderThree(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }

            1 -> {
                // Theme rows use the generated binding's inflate, which does its own lookup of the
                // child views.
                val binding = ItemThemeBinding.inflate(LayoutInflater.from(group.context), group, false)
                return GreenTickViewHolder(this, binding)
            }

            2 -> {
                // The debt card layout checks eleven child ids in a fixed order. Four of them are
                // checked only for presence and are not passed into the binding.
                val view = LayoutInflater.from(group.context).inflate(2131558733, group, false)
                var missingId = 2131362198
                val badgeRecyclerView = ViewBindings.findChildViewById(view, 2131362198) as RecyclerView?
                if (badgeRecyclerView != null) {
                    // The root is cast to MaterialCardView and passed to the binding twice, once
                    // as root and once in a second slot.
                    val cardView = view as MaterialCardView
                    missingId = 2131362463
                    if ((ViewBindings.findChildViewById(view, 2131362463) as LinearLayout?) != null) {
                        missingId = 2131362679
                        val firstText = ViewBindings.findChildViewById(view, 2131362679) as TextView?
                        if (firstText != null) {
                            missingId = 2131362686
                            val secondText = ViewBindings.findChildViewById(view, 2131362686) as TextView?
                            if (secondText != null) {
                                missingId = 2131362697
                                val thirdText = ViewBindings.findChildViewById(view, 2131362697) as TextView?
                                if (thirdText != null) {
                                    missingId = 2131363027
                                    val firstImage = ViewBindings.findChildViewById(view, 2131363027) as AppCompatImageView?
                                    if (firstImage != null) {
                                        missingId = 2131363249
                                        if ((ViewBindings.findChildViewById(view, 2131363249) as LinearLayoutCompat?) != null) {
                                            missingId = 2131363389
                                            val secondImage = ViewBindings.findChildViewById(view, 2131363389) as AppCompatImageView?
                                            if (secondImage != null) {
                                                missingId = 2131363549
                                                if ((ViewBindings.findChildViewById(view, 2131363549) as TextView?) != null) {
                                                    missingId = 2131363561
                                                    val fourthText = ViewBindings.findChildViewById(view, 2131363561) as TextView?
                                                    if (fourthText != null) {
                                                        missingId = 2131363967
                                                        if ((ViewBindings.findChildViewById(view, 2131363967) as TextView?) != null) {
                                                            val binding = DebtItemBinding(
                                                                cardView, badgeRecyclerView, cardView, firstText,
                                                                secondText, thirdText, firstImage, secondImage, fourthText
                                                            )
                                                            return MultiTypeDebtViewHolder(this, binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }

            else -> {
                // The installment layout checks eleven child ids in a fixed order. Two of them are
                // checked only for presence and are not passed into the binding.
                val view = LayoutInflater.from(group.context).inflate(2131558747, group, false)
                var missingId = 2131362149
                val amountView = ViewBindings.findChildViewById(view, 2131362149) as TextView?
                if (amountView != null) {
                    missingId = 2131362272
                    val bodyView = ViewBindings.findChildViewById(view, 2131362272) as TextView?
                    if (bodyView != null) {
                        missingId = 2131362273
                        val borderView = ViewBindings.findChildViewById(view, 2131362273) as View?
                        if (borderView != null) {
                            missingId = 2131362686
                            if ((ViewBindings.findChildViewById(view, 2131362686) as TextView?) != null) {
                                missingId = 2131362688
                                val dueDateView = ViewBindings.findChildViewById(view, 2131362688) as TextView?
                                if (dueDateView != null) {
                                    missingId = 2131362737
                                    val titleView = ViewBindings.findChildViewById(view, 2131362737) as TextView?
                                    if (titleView != null) {
                                        missingId = 2131362739
                                        val detailsCardView = ViewBindings.findChildViewById(view, 2131362739) as MaterialCardView?
                                        if (detailsCardView != null) {
                                            missingId = 2131362985
                                            val statusView = ViewBindings.findChildViewById(view, 2131362985) as TextView?
                                            if (statusView != null) {
                                                missingId = 2131363100
                                                val secondIconView = ViewBindings.findChildViewById(view, 2131363100) as ImageView?
                                                if (secondIconView != null) {
                                                    missingId = 2131363563
                                                    val iconView = ViewBindings.findChildViewById(view, 2131363563) as ImageView?
                                                    if (iconView != null) {
                                                        missingId = 2131363719
                                                        if ((ViewBindings.findChildViewById(view, 2131363719) as MaterialCardView?) != null) {
                                                            // The root must be a ConstraintLayout. The binding
                                                            // holds the nine views looked up above, which bind
                                                            // then fills.
                                                            val binding = ConstraintBinding(
                                                                view as ConstraintLayout, amountView, bodyView,
                                                                borderView, dueDateView, titleView, detailsCardView,
                                                                statusView, secondIconView, iconView
                                                            )
                                                            return ConstraintBindingViewHolder(this, binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the missing id into its full resource name of the form
                // package:type/entry, so the message says which view is absent.
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(missingId))
            }
        }
    }
}


/**
 * Click on a debt row's more button (kind 6): hands the row's debt at [position] to the adapter's
 * more-button callback.
 */
class MoreButtonClickAction(
    private val adapter: MultiTypeAdapter,
    private val position: Int,
    private val kind: Int
) : () -> Unit {
    /**
     * source is cast to FragmentCallbackAdapter, so only adapters built with the kind 2
     * constructor can run this. The item is read from items at click time, so if the list changed
     * since the bind, whatever entry now sits at that index is passed.
     */
    override fun invoke() {
        (adapter.source as FragmentCallbackAdapter).invoke((adapter.items as ArrayList<*>)[position])
    }
}
