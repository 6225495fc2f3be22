/*
 * Shows payment rows in one of two modes fixed at construction by type. Mode 0 lists
 * SubBalanceEntity items as header rows and checkbox rows, and keeps the checked ones in the list
 * stored in selection. Mode 1 lists DebtEntity items as cards with a four-state checkbox, and
 * reports a select-all state through the callback stored in selection. Data arrives through
 * updateList, submitList or submitData. A tap on a row changes flags on the entity, redraws that
 * row and calls onCalculating, or onMoreClicked when the row can't be chosen. Every cast in the
 * class assumes that items and selection match the mode.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatWithThousandsSeparators
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.ui.callbacks.CheckBoxState
import app.ui.dialog.PersianDateUtils
import prilera.RowPrileRaItemBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.core.data.source.entity.payments.BalanceTypeCategory
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.view.MultiStateToggleImageView
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import com.google.android.material.card.MaterialCardView
import debt.DebtViewHolder
import header.LinearHeaderLayoutBinding
import privoto.FragmentCallbackAdapter
import com.telnorio.ewano.databinding.LayoutSubBalanceItemBinding
import views.ViewInflater
import java.io.Serializable
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Every branch tests type, so callers must use the constructor for the kind of entity they will
 * pass in.
 */
class PaymentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: sub-balance items, 1: close-credit debts
    val type: Int
    /**
     * In mode 0 this is called with the toggled item. In mode 1 it is called with the whole items
     * list after any change to the selection.
     */
    val onCalculating: FunctionReferenceImpl
    /**
     * In mode 0 this is called when a row that can't be chosen is tapped. In mode 1 it is called
     * by the more button with that row's debt.
     */
    val onMoreClicked: FunctionReferenceImpl
    /**
     * Holds SubBalanceEntity values in mode 0 and DebtEntity values in mode 1. Every cast below
     * throws if the two are mixed.
     */
    val items: ArrayList<Any>

    // selected sub-balances in type 0, select-all state callback in type 1
    val selection: Serializable?

    constructor(
        itemClick: FragmentCallbackAdapter,
        itemNotClickable: FragmentCallbackAdapter
    ) : super() {
        type = 0
        onCalculating = itemClick
        onMoreClicked = itemNotClickable
        items = ArrayList()
        // Starts empty and is filled only as rows are bound with their item selected.
        selection = ArrayList<SubBalanceEntity>()
    }

    /** Type 0 for the payment screen's (position, item) row handlers, reached through the rows' FragmentCallbackAdapter calls. */
    constructor(
        itemClick: (Int, SubBalanceEntity) -> Unit,
        itemNotClickable: (Int, SubBalanceEntity) -> Unit
    ) : super() {
        type = 0
        // Wraps each lambda together with this adapter so that both constructors store the same
        // callback type.
        onCalculating = FragmentCallbackAdapter(this, itemClick)
        onMoreClicked = FragmentCallbackAdapter(this, itemNotClickable)
        items = ArrayList()
        selection = ArrayList<SubBalanceEntity>()
    }

    constructor(
        onCalculatingCallBack: FragmentCallbackAdapter,
        onMoreBtnClickedCallBack: FragmentCallbackAdapter,
        onStateCallBack: FragmentCallbackAdapter?
    ) : super() {
        type = 1
        onCalculating = onCalculatingCallBack
        onMoreClicked = onMoreBtnClickedCallBack
        // May be null. The select-all calls below use ?.invoke, so a null value skips the state
        // report while the list is still passed on.
        selection = onStateCallBack
        items = ArrayList()
    }

    /** Type 0: the selected sub-balances kept in selection (SubBalanceCheckListener adds and removes them). */
    val selected: ArrayList<SubBalanceEntity> get() = selection as ArrayList<SubBalanceEntity>

    /** Type 1: the select-all state callback kept in selection, or null. */
    val onStateChanged: FragmentCallbackAdapter? get() = selection as FragmentCallbackAdapter?

    /** Type 1: receives the debt list after the selection changes. */
    val onItemsChanged: FragmentCallbackAdapter get() = onCalculating as FragmentCallbackAdapter

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when(type){
            0 ->{
                return when (viewType) {
                    0 -> {
                        // Header row. If the inflated layout lacks the title view, this throws
                        // with that view's resource name instead of failing later in binding.
                        val view = ViewInflater.inflate(parent, 2131558776, parent, false)
                        val view1 = ViewBindings.findChildViewById(view, 2131364112) as TextView?
                        if (view1 == null) {
                            val s = "Missing required view with ID: " + view.resources.getResourceName(2131364112)
                            throw NullPointerException(s)
                        }
                        val layout = view as LinearLayout
                        LinearViewHolder(LinearHeaderLayoutBinding(14, layout, view1, false))
                    }
                    // getItemViewType returns only 0 or 1 in mode 0, so the else branch builds the
                    // same holder.
                    1 -> SubBalanceViewHolder(
                            this,
                            LayoutSubBalanceItemBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                ), parent, false
                            )
                        )

                    else -> SubBalanceViewHolder(
                        this,
                        LayoutSubBalanceItemBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            ), parent, false
                        )
                    )
                }
            }
            else->{
                // missingId is moved forward before each lookup, so the exception below names the
                // first required child that is absent.
                val view = ViewInflater.inflate(parent, 2131558732, parent, false)
                var missingId = 2131362198
                val view1 = ViewBindings.findChildViewById(view, 2131362198) as RecyclerView?
                if (view1 != null) {
                    val view2 = view as MaterialCardView
                    missingId = 2131362463
                    // These layouts are only checked to exist. They are not passed to the binding.
                    if (ViewBindings.findChildViewById(view, 2131362463) as LinearLayout? != null) {
                        missingId = 2131362678
                        val view3 = ViewBindings.findChildViewById(view, 2131362678) as TextView?
                        if (view3 != null) {
                            missingId = 2131362697
                            val view4 = ViewBindings.findChildViewById(view, 2131362697) as TextView?
                            if (view4 != null) {
                                missingId = 2131363249
                                if (ViewBindings.findChildViewById(view, 2131363249) as LinearLayoutCompat? != null) {
                                    missingId = 2131363250
                                    if (ViewBindings.findChildViewById(view, 2131363250) as LinearLayoutCompat? != null) {
                                        missingId = 2131363389
                                        val view5 = ViewBindings.findChildViewById(view, 2131363389) as AppCompatImageView?
                                        if (view5 != null) {
                                            missingId = 2131363427
                                            val view6 = ViewBindings.findChildViewById(view, 2131363427) as MultiStateToggleImageView?
                                            if (view6 != null) {
                                                missingId = 2131363557
                                                val view7 = ViewBindings.findChildViewById(view, 2131363557) as TextView?
                                                if (view7 != null) {
                                                    missingId = 2131363713
                                                    val view8 = ViewBindings.findChildViewById(view, 2131363713) as TextView?
                                                    if (view8 != null) {
                                                        // The card view is passed twice, once as the root
                                                        // and once as the card.
                                                        val rowBinding = RowPrileRaItemBinding(
                                                            view2, view1, view2, view3, view4, view5,
                                                            view6, view7, view8
                                                        )
                                                        return DebtViewHolder(this, rowBinding)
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
                val s = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                throw NullPointerException(s)
            }
        }
    }

    /**
     * Mode 0 returns 0 for FIXED_HEADER items and 1 for all others. Mode 1 returns the position
     * itself, so RecyclerView, which pools holders by view type, only rebinds a holder to the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
       when(type){
           0->{
               (items[position] as SubBalanceEntity).let {
                   return when (it.balanceTypeCategory) {
                       BalanceTypeCategory.FIXED_HEADER -> 0
                       else -> 1
                   }
               }
           }
           else->{
               return position
           }
       }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when(type){

            0->{
                // A sub-balance row shows the title, an amount or a paying label, a checkbox, and
                // a badge giving its place among the checked items.
                if (holder is SubBalanceViewHolder) {
                    val itemAt = items[position] as SubBalanceEntity
                    holder.binding.let {
                        it.titleView.apply {
                                text = itemAt.title
                                isSelected = true
                            }
                        with(itemAt) {
                            with(this) {
                                // An item marked notSelectableAtAll is changed for good here: it
                                // is made not clickable and unchecked, and the paying text
                                // replaces its amount.
                                val shouldEnable = notSelectableAtAll
                                if (shouldEnable) {
                                    isClickableAnyMore = false
                                    isSelected = false
                                    isClickableAnyMore
                                    it.amountView.text = holder.itemView.context.getString(R.string.paying)
                                } else {
                                    // If amount is null, an empty amount is shown before the
                                    // currency unit.
                                    it.amountView.text = "${
                                        amount?.toString()
                                            ?.let { num -> num.getMoneyFormat() } ?: ""
                                    } ${holder.itemView.context.getString(R.string.toman)}"
                                }
                                isSelected
                                val shouldCheksed = isSelected
                                it.checkBox.apply {
                                    // The old listener is removed before isChecked is set.
                                    // Otherwise restoring the checkbox during a rebind would fire
                                    // the callbacks and notifyItemChanged again.
                                    setOnCheckedChangeListener(null)
                                    isChecked = shouldCheksed
                                }
                                val binding = it.badgeView
                                // The badge is shown only for checked items.
                                binding.visibility =
                                    if (shouldCheksed) {
                                        View.VISIBLE
                                    } else View.GONE
                                isSelected

                                // Keeps the shared selection list in step with the item's flag
                                // each time the row is bound. Items are matched by the entity's
                                // equals, and the contains check stops an item from being added
                                // twice. Because a toggle redraws its row at once, the list order
                                // follows the order in which items were checked.
                                val selected = selection as ArrayList<SubBalanceEntity>
                                if (isSelected) {
                                    if (!selected.contains(
                                            itemAt
                                        )
                                    ) {
                                        selected.add(itemAt)
                                    }
                                } else {
                                    itemAt.toString()
                                    selected.remove(
                                        itemAt
                                    )
                                }
                                selected.size
                                selected.toString()
                                // Rows that are not clickable, including those forced off above,
                                // get the disabled style.
                                if (isClickableAnyMore) {
                                    holder.applyEnabledStyle()
                                } else {
                                    holder.applyDisabledStyle()
                                }
                                // For a clickable item, the flag is set before onCalculating runs,
                                // so the callback sees the new state. notifyItemChanged then
                                // rebinds the row, which updates the selection list and the badge.
                                // For any other item only onMoreClicked runs, and the item's flag
                                // is left unchanged.
                                it.checkBox.setOnCheckedChangeListener { _, isChecked ->
                                    if (itemAt.isClickableAnyMore) {
                                        itemAt.isSelected = isChecked
                                        (onCalculating as FragmentCallbackAdapter).invoke(itemAt)
                                        notifyItemChanged(position)
                                    } else {
                                        (onMoreClicked as FragmentCallbackAdapter).invoke(itemAt)
                                    }
                                }
                                selected.indexOf(itemAt)
                                // Gives -1 when the item is not checked. The badge is hidden in
                                // that case.
                                val adapterPosition = selected.indexOf( itemAt)
                                binding.let { badge ->
                                    badge.text = it.root.context.getString(
                                        R.string.invoice_number) + " " + (
                                         when (adapterPosition) {
                                            // Indexes 0 to 12 each add a word after the
                                            // invoice_number text. Any other index adds an empty
                                            // suffix, so the 14th checked item shows only the
                                            // label and a space.
                                            0 -> {
                                                "اول"
                                            }

                                            1 -> {
                                                "دوم"
                                            }

                                            2 -> {
                                                "سوم"
                                            }

                                            3 -> {
                                                "چهارم"
                                            }

                                            4 -> {
                                                "پنجم"
                                            }

                                            5 -> {
                                                "ششم"
                                            }

                                            6 -> {
                                                "هفتم"
                                            }

                                            7 -> {
                                                "هشتم"
                                            }

                                            8 -> {
                                                "نهم"
                                            }

                                            9 -> {
                                                "دهم"
                                            }

                                            10 -> {
                                                "یازدهم"
                                            }

                                            11 -> {
                                                "دوازدهم"
                                            }

                                            12 -> {
                                                "سیزدهم"
                                            }

                                            else -> ""
                                        })
                                }
                            }
                        }
                    }
                } else if (holder is LinearViewHolder) {
                    // Header rows show only the parent title of their item.
                    val itemAt = items[position] as SubBalanceEntity
                    holder.binding.let {
                        with(itemAt) {
                            (it.parentTitleView as TextView).text = parentTitle
                        }
                    }
                }
            }
            else->{
                // A debt card. The entity is read from the items of the adapter held by the
                // holder.
                holder as DebtViewHolder
                val adapter = holder.adapter
                val entity = adapter.items[position] as DebtEntity
                val binding = holder.binding
                // The badges are shown in reverse order. When there are none, the badge list is
                // hidden.
                if (entity.badges.isNotEmpty()) {
                    entity.badges.size
                    entity.paymentStatus.active
                    entity.paymentStatus.enabled
                    val list = entity.badges.reversed()
                    holder.adapterBadges.update(list)
                    binding.badgeRecyclerView.makeVisible()
                } else {
                    binding.badgeRecyclerView.visibility = View.GONE
                }
                binding.tvCard.text = entity.title
                // The label string depends only on whether the type is exactly "INSTALLMENT".
                val isInstallment = entity.type == "INSTALLMENT"
                val context = holder.context
                binding.typeView.text = context.getString(if (isInstallment) 2132017755 else 2132018276)
                if (entity.current) {
                    entity.dueDate
                    PersianDatePickerDialog(context)
                    PersianDateUtils.formatDate(entity.dueDate)
                    entity.title
                }
                if (!entity.current) {
                    entity.dueDate
                    PersianDatePickerDialog(context)
                    PersianDateUtils.formatDate(entity.dueDate)
                    entity.title
                }
                PersianDatePickerDialog(context)
                // The formatted due date always has the fixed text " - 23:59" appended.
                binding.dueDateView.text = PersianDateUtils.formatDate(entity.dueDate) + " - 23:59"

                // The total from paymentInfo is used when paymentInfo is present. Otherwise the
                // total from amounts is used.
                val total = entity.paymentInfo?.total ?: entity.amounts.total
                binding.tvPrice.text = total.toString().let {
                    it.formatWithThousandsSeparators()
                }

                entity.paymentStatus.run {
                    // active with enabled gives CHECKED, active alone gives CHECKED_DISABLE,
                    // enabled alone gives UNCHECKED, and neither gives UNCHECKED_DISABLE.
                    binding.arrowCheckbox.state = (
                        when {
                            active && enabled -> CheckBoxState.CHECKED
                            active && !enabled -> CheckBoxState.CHECKED_DISABLE
                            !active && enabled -> CheckBoxState.UNCHECKED
                            else -> CheckBoxState.UNCHECKED_DISABLE
                        }
                    )

                    val card = binding.cardView
                    // Both active branches give green, so the stroke is green whenever the debt is
                    // active, enabled or not. Otherwise it uses the same color resource as a
                    // disabled background.
                    card.strokeColor = ContextCompat.getColor(
                        card.context, when {
                            active && enabled -> R.color.green
                            active -> R.color.green
                            else -> 2131100441
                        }
                    )
                    // The background depends only on enabled: white when enabled, otherwise the
                    // color resource used above.
                    card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            card.context,
                            when {
                                enabled -> R.color.white
                                else -> 2131100441
                            }
                        )
                    )

                    // The position is captured when the row is bound, and the debt at that
                    // position is passed on a tap.
                    binding.moreBtn.setDebouncedClickListener {
                        (adapter.onMoreClicked as FragmentCallbackAdapter).invoke(adapter.items[position])
                    }
                    // Only enabled debts get the row tap and the state listener at this point.
                    if (enabled) {
                        // A tap anywhere on the card acts as a tap on the checkbox.
                        holder.itemView.setOnClickListener {
                            binding.arrowCheckbox.performClick()
                        }
                        // Only CHECKED sets active. Every other state clears it. The row is
                        // redrawn before the new select-all state and the list are reported.
                        binding.arrowCheckbox.setOnStateChangedListener { state ->
                            entity.paymentStatus.active = state == CheckBoxState.CHECKED
                            adapter.notifyItemChanged(position)
                            adapter.updateSelectionState()
                        }
                    }
                }
            }
        }

    }

    /** Type 1: shows the given debts in place of the current rows. */
    fun submitData(debts: List<DebtEntity>) {
        // Clears and refills the list, then redraws all rows, because no per-item change is
        // tracked.
        items.clear()
        items.addAll(debts)
        notifyDataSetChanged()
    }

    /** Type 1: checks or clears every enabled debt, then passes the list on for the total. */
    fun setAllSelectedFlags(selected: Boolean) {
        // Disabled debts keep their active flag. For example, if the list holds an enabled debt, a
        // disabled active debt and a second enabled debt, passing false clears the first and last
        // and leaves the middle one active.
        items.forEach {
            val item = it as DebtEntity
            if (item.paymentStatus.enabled) item.paymentStatus.active = selected
        }
        notifyDataSetChanged()
        // Passes the list on without reporting a select-all state.
        onItemsChanged.invoke(items)
    }

    /**
     * Type 1: enables or disables every debt's checkbox (the select-all toggle's CHECK/UNCHECK and
     * INDETERMINATE); with canAddFlags false only the debts the server left enabled are changed.
     */
    fun setAllEnabledFlags(enabled: Boolean, canAddFlags: Boolean) {
        // Each changed element is replaced by the result of copy rather than changed in place.
        // With canAddFlags false, a debt that is already disabled stays disabled, so only a call
        // with canAddFlags true can enable it again.
        items.replaceAll {
            val item = it as DebtEntity
            if (canAddFlags || item.paymentStatus.enabled)
                item.copy(paymentStatus = item.paymentStatus.copy(enabled = enabled)) else item
        }
        notifyDataSetChanged()
    }

    /** Type 1: reports the current selection once, as a tap on a row would. */
    fun notifySelectionChanged() = updateSelectionState()

    // Reports the select-all state of the active or enabled debts, then passes the list on.
    fun updateSelectionState() {
        // Counts only debts that are active or enabled. A debt that is both disabled and inactive
        // can't move the select-all state.
        val active = items.filter {
            val item= it as DebtEntity
            item.paymentStatus.active || item.paymentStatus.enabled
        }
        val onSelectAll = selection as FragmentCallbackAdapter?
        when {
            // An empty filtered list also reports CHECKED. For example, if every debt is disabled
            // and inactive, the state is CHECKED.
            active.isEmpty() || active.all { (it as DebtEntity).paymentStatus.active  } -> {
                onSelectAll?.invoke(CheckBoxState.CHECKED)
                (onCalculating as FragmentCallbackAdapter).invoke(items)
            }
            // Reached when at least one counted debt exists and none of them is active.
            active.all { !(it as DebtEntity).paymentStatus.active } -> {
                onSelectAll?.invoke(CheckBoxState.UNCHECKED)
                (onCalculating as FragmentCallbackAdapter).invoke(items)
            }
            else -> {
                // In this branch some counted debts are active and some are not. That makes the
                // active count smaller than items.size, items not empty and some item inactive, so
                // IDLE is always reported. For example, one active debt, one inactive enabled debt
                // and one inactive disabled debt report IDLE.
                if (active.filter {
                        (it as DebtEntity).paymentStatus.active
                    }.size != items.size)
                    {if ( items.isNotEmpty()) {
                    if(items.any { !(it as DebtEntity).paymentStatus.active }){
                        onSelectAll?.invoke(CheckBoxState.IDLE)
                    }
                }

                }
                (onCalculating as FragmentCallbackAdapter).invoke(items)
            }
        }
    }


    /** Shows [list] in place of the current rows. */
    fun updateList(list: List<Any>) {
        // Used for mode 0 rows. The selection list is not cleared here, and an entry leaves it
        // only when its row is bound while unchecked.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Does the same as updateList.
     */
    fun submitList(list: List<Any>) = updateList(list)

    /** Redraws every row (selection and clickability may have changed on all of them). */
    fun f() = notifyDataSetChanged()

}
