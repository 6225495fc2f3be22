/*
 * Drives one RecyclerView in one of nine fixed modes chosen by the constructor overload: charity
 * cities (0), shop filters (1), car colours, models, types, years and brands (2 to 6), expiry
 * dates (7) and price amounts (8). The mode lives in viewType. getItemCount, onCreateViewHolder
 * and onBindViewHolder each switch on it and cast items and listener to whatever that constructor
 * stored. selectedPosition is shared state: constructors seed it, most bind branches rewrite it,
 * and selectedIndex and selectionKind read or write it under other names. Green-tick views draw a
 * gray stroke on the selected entry.
 */
package ui.charity

import cylavan.nav.UiActionLambda
import androidx.lifecycle.TargetAndKind
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import app.callbacks.ResultListenerLambda
import app.dispatch.ActionClickListener
import app.directdebit.contract.ContractSelectionCallback
import app.helpers.setDebouncedClickListener
import app.packagefilter.ItemClickListener
import app.ui.adapter3.GreenTickSingleTextViewHolder
import app.ui.adapter3.GreenTickSingleTextViewHolderFive
import app.ui.adapter3.GreenTickSingleTextViewHolderFour
import app.ui.adapter3.GreenTickSingleTextViewHolderThree
import app.ui.adapter3.GreenTickSingleTextViewHolderTwo
import app.ui.adapter3.SelectItemAction
import app.ui.selection.ButtonViewHolder
import app.ui.selection.ExpiryDateViewHolder
import app.violation.CallbackDispatcher
import com.telnorio.ewano.databinding.ItemSingleTextBinding
import app.work.CharityProvincesBinding
import app.work.ChargeAmountItemBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.data.source.entity.car_price.CarBrandInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarColorInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarModelInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarTypeInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarYearsEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityCitiesLocalModel
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.PriceItemEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.view.GreenTickMaterialButtonView
import com.telnorio.ewano.ui.view.GreenTickNormalFilterShop
import com.telnorio.ewano.ui.view.GreenTickSingleTextView
import inflation.InflateHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.collections.AppHelpers

class CharityListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed mode number set by each constructor. It is not the RecyclerView view type; only mode 0
     * varies that per row.
     */
    val viewType: Int
    /**
     * Holds the row list in every mode except 1, where it holds the selection callback instead. It
     * is cast at each use to the type its mode expects.
     */
    val items: Any
    /**
     * Holds the callback in every mode except 1, where it holds the filter item list that
     * getItemCount and binding read. Being var, it lets a new filter list be handed over, after
     * which refresh redraws the rows.
     */
    var listener: Any
    /**
     * -1 means no row is selected; mode 0 highlights no row while it is -1.
     */
    var selectedPosition = -1
    /** The selected row, and the list callback as the row click (ItemClickListener) calls it: mode 0's callback takes the clicked row. */
    var selectedIndex by ::selectedPosition
    /**
     * Works only while listener is an (Int) -> Unit, as the mode 0 constructor stores. The second
     * argument is ignored, so (4, 9) calls listener(4).
     */
    @Suppress("UNCHECKED_CAST")
    val onItemSelected: (Int, Int) -> Unit get() = { position, _ -> (listener as (Int) -> Unit)(position) }

    /** The previously selected row, as the price rows' click hands it to the selection callback. */
    val selectionKind: Int get() = selectedPosition

    /**
     * Mode 0: charity cities, with initialPosition highlighted when rows bind; pass -1 for none.
     */
    constructor(list: ArrayList<*>, itemClick: (Int) -> Unit, initialPosition: Int) {
        viewType = 0
        this.items = list as ArrayList<CharityCitiesLocalModel>
        this.listener = itemClick
        this.selectedPosition = initialPosition
    }

    /**
     * Mode 8: price amounts. The last entry starts as the selected position, so three prices give
     * 2 and an empty list gives -1.
     */
    constructor(list: List<*>, onClick: ContractSelectionCallback) {
        viewType = 8
        this.items = list as List<PriceItemEntity>
        this.listener = onClick
        this.selectedPosition = list.size - 1
    }

    /**
     * Mode 7: expiry dates. The type argument is never read; it only picks this overload over the
     * two-argument price one.
     */
    constructor(list: List<*>, onClick: ContractSelectionCallback, type: Byte) {
        viewType = 7
        items = list
        this.listener = onClick
        // The selected position is the index of the first entry equal to the first selected one,
        // so [plain, selected, selected] gives 1.
        val entities = list as List<ExpiryDateEntity>
        // throws NoSuchElementException when no entry is selected
        selectedPosition = entities.indexOf(entities.first { it.isSelected })
    }

    /**
     * Modes 2 to 6 differ only by the type of the unused type argument (Short, Int, Char, Byte,
     * none), which selects the overload. Each starts with an empty list, so the count stays zero
     * until the ArrayList held in items is filled. This one is mode 6, car brands.
     */
    constructor(itemClick: CallbackDispatcher, type: Short) {
        items = ArrayList<CarBrandInquiryEntity>()
        this.listener = itemClick
        viewType = 6
    }

    /**
     * Mode 5: car years.
     */
    constructor(itemClick: CallbackDispatcher, type: Int) {
        items = ArrayList<CarYearsEntity>()
        this.listener = itemClick
        viewType = 5
    }

    /**
     * Mode 4: car types.
     */
    constructor(itemClick: CallbackDispatcher, type: Char) {
        items = ArrayList<CarTypeInquiryEntity>()
        this.listener = itemClick
        viewType = 4
    }

    /**
     * Mode 3: car models.
     */
    constructor(itemClick: CallbackDispatcher, type: Byte) {
        items = ArrayList<CarModelInquiryEntity>()
        this.listener = itemClick
        viewType = 3
    }

    /**
     * Mode 2: car colours, the overload with no type argument.
     */
    constructor(itemClick: CallbackDispatcher) {
        items = ArrayList<CarColorInquiryEntity>()
        this.listener = itemClick
        viewType = 2
    }

    /**
     * Mode 1: the callback goes into items, and listener starts as an empty filter list. The count
     * stays zero until listener is given a list.
     */
    constructor(onItemSelected: UiActionLambda) {
        items = onItemSelected
        listener = emptyList<GeneralShopFilterItem>()
        viewType = 1
    }

    /** Mode 1 with the filter sheet's own selection callback. */
    constructor(onItemSelected: (Any?) -> Unit) {
        items = onItemSelected
        listener = emptyList<GeneralShopFilterItem>()
        viewType = 1
    }

    /** Redraws every row (the filter sheet after handing over its list). */
    fun refresh() = notifyDataSetChanged()

    /**
     * Mode 0 returns the position itself, so each row has its own view type and RecyclerView only
     * reuses a holder for that same position. Every other mode uses the default single type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            0 -> position
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Mode 1 counts the list in listener; every other mode counts items.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as ArrayList<*>).size
            1 -> (listener as List<*>).size
            2 -> (items as ArrayList<*>).size
            3 -> (items as ArrayList<*>).size
            4 -> (items as ArrayList<*>).size
            5 -> (items as ArrayList<*>).size
            6 -> (items as ArrayList<*>).size
            7 -> (items as List<*>).size
            else -> (items as List<*>).size
        }
    }


    /**
     * Switches on the adapter's mode, not on the viewType argument, which in mode 0 is just the
     * row position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // A null inflation result fails here with NullPointerException, before the cast to
                // the tick view.
                val view = AppHelpers.inflateItem(parent, "parent", 2131558721, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as GreenTickSingleTextView
                SingleTextViewHolder(
                    CharityProvincesBinding(12, textView, textView)
                )
            }
            1 -> {
                val view = AppHelpers.inflateItem(parent, "parent", 2131558742, parent, false)
                // The filter view is required. If the inflated row lacks that child, creation
                // fails with a message naming the missing resource.
                val filterView = ViewBindings.findChildViewById(view, 2131363879) as GreenTickNormalFilterShop?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363879)
                    )
                // The holder keeps this adapter, so binding reaches the filter list and the
                // selection through holder.adapter.
                ItemViewHolder(
                    this, ChargeAmountItemBinding(10, view as FrameLayout, filterView, false)
                )
            }
            // Modes 2 to 6 inflate the same single-text binding and differ only in holder class,
            // which onBindViewHolder casts back per mode.
            2 -> GreenTickSingleTextViewHolder(
                ItemSingleTextBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                )
            )
            3 -> GreenTickSingleTextViewHolderTwo(
                ItemSingleTextBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                )
            )
            4 -> GreenTickSingleTextViewHolderThree(
                ItemSingleTextBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                )
            )
            5 -> GreenTickSingleTextViewHolderFour(
                ItemSingleTextBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                )
            )
            6 -> GreenTickSingleTextViewHolderFive(
                ItemSingleTextBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                )
            )
            7 -> {
                val view = InflateHelper.inflate(parent, 2131558791, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as GreenTickSingleTextView

                // The expiry holder receives the callback stored by the mode 7 constructor, so
                // listener must still be a ContractSelectionCallback.
                ExpiryDateViewHolder(
                    this, TargetAndKind(textView, 24), listener as ContractSelectionCallback
                )

            }
            else -> {

                // Any mode above 7 reaches this branch; only mode 8 is ever set. It builds price
                // buttons that carry the stored ContractSelectionCallback.
                ButtonViewHolder(
                    this, ChargeAmountItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent
                    ), listener as ContractSelectionCallback
                )
            }
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {

            0 -> {
                val holder = holder as SingleTextViewHolder
                holder.binding.run {
                    (titleView as GreenTickSingleTextView)
                        .setSvTitle((items as ArrayList<CharityCitiesLocalModel>)[position].title)
                    // Highlights only the row equal to selectedPosition, and -1 matches no row.
                    // With selectedPosition 2, row 2 gets the stroke and rows 0, 1 and 3 lose it.
                    if (selectedPosition != -1 && selectedPosition == position) {
                        (titleView as GreenTickSingleTextView).setGrayBackgroundStroke(true)
                    } else {
                        (titleView as GreenTickSingleTextView).setGrayBackgroundStroke(false)
                    }
                    (rootView as GreenTickSingleTextView).setOnClickListener(
                        ItemClickListener(this@CharityListAdapter, holder, position, 12)
                    )
                }
            }

            1 -> (holder as ItemViewHolder).binding.run {

                // Mode 1 rows come from the list in listener, not from items.
                val item: GeneralShopFilterItem = (listener as List<GeneralShopFilterItem>)[position]
                val filterView = contentView as GreenTickNormalFilterShop

                filterView.setTitle(item.title)
                filterView.setCount(item.count)

                // show whether the filter is selected
                filterView.setIsSelected(item.isSelected)

                // Find the selected item position
                val adapter = holder.adapter
                // Every bind rescans the whole list, so selectedPosition becomes the first
                // selected filter, or -1 when none is selected. For example, [off, on, on] gives
                // 1.
                adapter.selectedPosition =
                    (adapter.listener as List<GeneralShopFilterItem>).indexOfFirst { it.isSelected }

                // set the click listener of the filter view
                filterView.setOnClickListener(ActionClickListener(6, adapter, holder))
            }

            // The last SelectItemAction argument runs from 0 here to 4 in mode 6, one value per
            // car list.
            2 -> {
                val holder = holder as GreenTickSingleTextViewHolder
                holder.binding.run {

                    (buttonAmount as GreenTickSingleTextView).setGrayBackgroundStroke((items as ArrayList<CarColorInquiryEntity>)[position].isSelected)
                    // selectedPosition only moves to a bound row that is selected and is never
                    // cleared here, so it holds the last selected row bound. With rows 0 and 3
                    // selected, binding 0 then 3 leaves 3, and scrolling back to row 0 gives 0
                    // again.
                    if ((items as ArrayList<CarColorInquiryEntity>)[position].isSelected) {
                        selectedPosition = position
                    }
                    (buttonAmount as GreenTickSingleTextView).setSvTitle((items as ArrayList<CarColorInquiryEntity>)[position].title)

                    (buttonAmount as GreenTickSingleTextView).setDebouncedClickListener(
                        SelectItemAction(this@CharityListAdapter, position, 0)
                    )


                }
            }

            3 -> {
                val holder = holder as GreenTickSingleTextViewHolderTwo
                holder.binding.run {

                    (buttonAmount as GreenTickSingleTextView).setGrayBackgroundStroke((items as ArrayList<CarModelInquiryEntity>)[position].isSelected)
                    if ((items as ArrayList<CarModelInquiryEntity>)[position].isSelected) {
                        selectedPosition = position
                    }
                    (buttonAmount as GreenTickSingleTextView).setSvTitle((items as ArrayList<CarModelInquiryEntity>)[position].title)

                    (buttonAmount as GreenTickSingleTextView).setDebouncedClickListener(
                        SelectItemAction(this@CharityListAdapter, position, 1)
                    )

                }
            }

            4 -> {
                val holder = holder as GreenTickSingleTextViewHolderThree
                holder.binding.run {

                    (buttonAmount as GreenTickSingleTextView).setGrayBackgroundStroke((items as ArrayList<CarTypeInquiryEntity>)[position].isSelected)
                    if ((items as ArrayList<CarTypeInquiryEntity>)[position].isSelected) {
                        selectedPosition = position
                    }
                    (buttonAmount as GreenTickSingleTextView).setSvTitle((items as ArrayList<CarTypeInquiryEntity>)[position].title)

                    (buttonAmount as GreenTickSingleTextView).setDebouncedClickListener(
                        SelectItemAction(this@CharityListAdapter, position, 2)
                    )

                }
            }

            // Mode 5 shows the year field where the other car lists show a title.
            5 -> {
                val holder = holder as GreenTickSingleTextViewHolderFour
                holder.binding.run {

                    (buttonAmount as GreenTickSingleTextView).setGrayBackgroundStroke((items as ArrayList<CarYearsEntity>)[position].isSelected)
                    if ((items as ArrayList<CarYearsEntity>)[position].isSelected) {
                        selectedPosition = position
                    }
                    (buttonAmount as GreenTickSingleTextView).setSvTitle((items as ArrayList<CarYearsEntity>)[position].year)

                    (buttonAmount as GreenTickSingleTextView).setDebouncedClickListener(
                        SelectItemAction(this@CharityListAdapter, position, 3)
                    )

                }
            }

            6 -> {
                val holder = holder as GreenTickSingleTextViewHolderFive
                holder.binding.run {

                    (buttonAmount as GreenTickSingleTextView).setGrayBackgroundStroke((items as ArrayList<CarBrandInquiryEntity>)[position].isSelected)
                    if ((items as ArrayList<CarBrandInquiryEntity>)[position].isSelected) {
                        selectedPosition = position
                    }
                    (buttonAmount as GreenTickSingleTextView).setSvTitle((items as ArrayList<CarBrandInquiryEntity>)[position].title)

                    (buttonAmount as GreenTickSingleTextView).setDebouncedClickListener(
                        SelectItemAction(this@CharityListAdapter, position, 4)
                    )

                }
            }

            7 -> {
                val holder = holder as ExpiryDateViewHolder
                val item: ExpiryDateEntity = (items as List<ExpiryDateEntity>)[position]
                // The entity is stored on the holder. This branch sets no click listener and
                // leaves selectedPosition as the constructor set it.
                holder.expiryDate = item
                (holder.binding.b as GreenTickSingleTextView).let { tick ->
                    tick.setSvTitle(item.title)
                    tick.setGrayBackgroundStroke(item.isSelected)
                }
            }

            else -> {

                val holder = holder as ButtonViewHolder
                // Amounts are shown through getMoneyFormat. As in mode 7, this branch sets no
                // click listener and does not touch selectedPosition.
                val item: PriceItemEntity = (items as List<PriceItemEntity>)[position]
                holder.binding.run {
                    (contentView as GreenTickMaterialButtonView).setButtonText(item.value.getMoneyFormat())
                    (contentView as GreenTickMaterialButtonView).setGrayBackgroundStroke(item.isSelected)
                }
            }
        }
    }
}
