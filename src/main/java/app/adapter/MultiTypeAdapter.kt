/*
 * Drives a RecyclerView whose rows all share one kind, fixed by the viewType given at
 * construction: 0 for balance filter items, 1 for shop tags, 2 for the month pages of a date
 * picker, and any other value for payment captions. Each secondary constructor picks the kind and
 * fills items and source, whose meaning depends on that kind. items is a list for the list kinds
 * and the selected CalendarDay for month pages, while source is a callback, a store or the picker
 * controller. getItemCount, onCreateViewHolder and onBindViewHolder all switch on the same
 * viewType, so the casts in each branch must match what that kind's constructor stored.
 */
package app.adapter

import com.wdullaer.materialdatetimepicker.date.DatePickerController
import com.wdullaer.materialdatetimepicker.date.MonthAdapter
import cylavan.nav.UiActionLambda

import action.ViewAction

import app.prilera.PrileRaActionHandler

import app.filter.BalanceFilterItem

import app.helpers.formatWithThousandsSeparators
import app.helpers.setDebouncedClickListener

import app.image.ImageLoader

import app.shop.viewholder.CategoryViewHolder

import app.ui.binding.CardItemBinding
import app.ui.binding.IconTextBinding

import app.work.ChargeAmountItemBinding

import app.di.AppComponent

import calendar.CalendarFactory

import dagger.hilt.android.EntryPointAccessors

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.close_credit.PaymentCaptionEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopTagUi
import com.telnorio.ewano.ui.view.BalanceItemView

import com.google.android.material.card.MaterialCardView

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.date.MonthViewHolder
import com.wdullaer.materialdatetimepicker.date.CalendarTypeWhenMappings
import com.wdullaer.materialdatetimepicker.date.p_2
import com.wdullaer.materialdatetimepicker.date.MonthPageView
import com.wdullaer.materialdatetimepicker.date.s_2

import androidx.core.content.ContextCompat

import java.security.InvalidParameterException
import java.util.Calendar

/**
 * Implementing p_2 is what lets setOnDayClickListener(this), used when month views are created,
 * hand day taps to onDayClick.
 */
class MultiTypeAdapter constructor(
    val viewType: Int,
    var items: Any?,
    val source: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), p_2 {
    /**
     * Balance filter rows start from an empty list, and the UiActionLambda is kept as source to
     * receive each updated item when a row's check changes.
     */
    constructor(onItemCheckedChange: UiActionLambda) : this(0, emptyList<BalanceFilterItem>(), onItemCheckedChange)
    /** Balance filters whose check changes go to a plain callback (the shop balance filter sheet). */
    constructor(onItemCheckedChange: (Any?) -> Unit) : this(0, emptyList<BalanceFilterItem>(), onItemCheckedChange)
    /**
     * Shop tag rows take their source from the application's Hilt entry point; the bind step later
     * uses it to load each tag's icon.
     */
    constructor(context: Context, items: List<ShopTagUi>) : this(
        1,
        items,
        (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent).getRemoteConfigStore()
    )

    /**
     * Payment caption rows use viewType 3, starting from an empty list with the handler kept as
     * source.
     */
    constructor(onItemClick: PrileRaActionHandler) : this(3, emptyList<PaymentCaptionEntity>(), onItemClick)

    /**
     * Month pages keep the picker as source, and items ends up holding the dialog's selected day,
     * which each bind compares with its page's month.
     */
    constructor(controller: DatePickerController) : this(2, null, controller) {
        val currentTimeMillis = System.currentTimeMillis()
        val dialog = controller as DatePickerDialog
        val timeZone = dialog.timeZone
        val today = MonthAdapter.CalendarDay(currentTimeMillis, timeZone)
        items = today
        items = dialog.selectedDay
        notifyDataSetChanged()
        // Stable ids go with getItemId returning the position for month pages, and setHasStableIds
        // must run before any observer is registered, which holds inside the constructor.
        setHasStableIds(true)
    }

    /** Rebinds every row after items were replaced. */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() =
        when (viewType) {
            0 -> (items as List<BalanceFilterItem>).size
            1 -> (items as List<ShopTagUi>).size
            // For month pages the count is the inclusive number of months from startDate to
            // endDate, counted as month + 12 × year. For example, March 2023 to January 2024 gives
            // (0 + 24288) − (2 + 24276) + 1 = 11.
            2 -> {
                val it = source as DatePickerController
                val dialog = it as DatePickerDialog
                val lastMonth = dialog.endDate
                val firstMonth = (it as DatePickerDialog).startDate
                val end = lastMonth.get(Calendar.MONTH) + lastMonth.get(Calendar.YEAR) * 12
                end - (firstMonth.get(Calendar.MONTH) + firstMonth.get(Calendar.YEAR) * 12) + 1
            }

            else -> (items as List<PaymentCaptionEntity>).size
        }

    /**
     * Only month pages use their position as id; the other kinds return the base class default.
     */
    override fun getItemId(position: Int) =
        when (viewType) {
            2 -> position.toLong()
            else -> super.getItemId(position)
        }

    /**
     * A tapped day of a month page (viewType 2) goes to the date picker, and becomes the selected day
     * the pages are bound with.
     */
    override fun onDayClick(view: MonthPageView, day: MonthAdapter.CalendarDay?) {
        // A null day is ignored. Otherwise the picker is asked to vibrate and records the date,
        // and every page is rebound so the previous page loses its selection and the new one shows
        // it.
        if (day != null) {
            val controller = source as DatePickerController
            controller.tryVibrate()
            controller.onDayOfMonthSelected(day.getYear(), day.getMonth(), day.getDay())
            items = day
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val binding = holder as BalanceViewHolder
                val item = (items as List<BalanceFilterItem>)[position]
                binding.let { balanceViewHolder ->
                    val adapter = balanceViewHolder.adapter
                    // A new ActionLambda of kind 0 is set on each bind, holding this item and
                    // holder. A later check change therefore builds the updated item from the row
                    // shown at that moment.
                    balanceViewHolder.binding.let { itemBinding ->
                        val title = item.title
                        // The amount is shown with thousands separators.
                        val formattedAmount = item.amount.formatWithThousandsSeparators()
                        val isChecked = item.isChecked
                        (itemBinding.contentView as BalanceItemView).updateItem(title, formattedAmount, isChecked)
                        (itemBinding.contentView as BalanceItemView).setOnCheckedChangeListener(ActionLambda(adapter, item, balanceViewHolder, 0) as (Boolean) -> Unit)
                    }
                }
            }

            1 -> {
                val binding = holder as ShopItemViewHolder
                val item = (items as List<ShopTagUi>)[position]
                binding.binding.let {
                    it.menuName.text = item.title
                    // The icon is loaded into the menu picture view through the holder owner's
                    // source, cast to ImageLoader.
                    val loader = binding.owner.source as ImageLoader
                    loader.loadUrl(it.menuPicture, item.iconUrl)
                }
            }

            2 -> {
                val binding = holder as MonthViewHolder
                val selectedDate = items as MonthAdapter.CalendarDay
                val it = source as DatePickerController
                val dialog = it as DatePickerDialog
                // Positions count months from startDate. With a start month of November (10) and
                // position 3, 10 + 3 = 13 gives month 13 % 12 = 1 (February) and year minYear + 13
                // / 12 = minYear + 1.
                val month = (dialog.startDate.get(Calendar.MONTH) + position) % 12
                val year = dialog.minYear + (dialog.startDate.get(Calendar.MONTH) + position) / 12
                // Only the page holding the selected date gets its day; every other page gets -1.
                binding.itemView.let { view ->
                    val selectedDay = if (selectedDate.getYear() == year && selectedDate.getMonth() == month) selectedDate.getDay() else -1
                    val firstDayOfWeek = (it as DatePickerDialog).firstDayOfWeek

                    view as MonthPageView
                    if (month == -1 && year == -1) {
                        throw InvalidParameterException("You must specify month and year for this view")
                    }

                    // The selected day, month and year are written into the view before r is
                    // moved, because the lines that set r read h and i back.
                    view.m = selectedDay
                    view.h = month
                    view.i = year

                    val viewController = view.a as DatePickerDialog
                    // The today calendar comes from CalendarFactory when the mapping table sends
                    // the ordinal of the controller's j1 to case 1, and from Calendar.getInstance
                    // otherwise, both with the picker's time zone and locale.
                    val today: Calendar = when (CalendarTypeWhenMappings.`$SwitchMap$com$wdullaer$materialdatetimepicker$date$f_2`[viewController.j1.ordinal]) {
                        1 -> CalendarFactory.create(viewController.timeZone, viewController.locale)
                        else -> Calendar.getInstance(viewController.timeZone, viewController.locale)
                    }

                    // The today mark is cleared first, since a recycled page would otherwise keep
                    // the mark from the month it showed before. The loop below sets it again only
                    // when this page's month holds today.
                    view.l = false
                    view.n = -1

                    // r is moved to day 1 of the shown month, so E gets the weekday that month
                    // starts on.
                    view.r.set(Calendar.MONTH, view.h)
                    view.r.set(Calendar.YEAR, view.i)
                    view.r.set(Calendar.DAY_OF_MONTH, 1)
                    view.E = view.r[Calendar.DAY_OF_WEEK]

                    // A firstDayOfWeek of -1 from the picker falls back to the calendar's own
                    // first day of the week.
                    if (firstDayOfWeek != -1) {
                        view.o = firstDayOfWeek
                    } else {
                        view.o = view.r.firstDayOfWeek
                    }

                    // q is the month's length, for example 29 for a leap-year February, and at
                    // most one day in the loop can match today.
                    view.q = view.r.getActualMaximum(Calendar.DAY_OF_MONTH)
                    for (day in 0 until view.q) {
                        val dayNumber = day + 1
                        if (view.i == today[Calendar.YEAR] && view.h == today[Calendar.MONTH] && dayNumber == today[Calendar.DAY_OF_MONTH]) {
                            view.l = true
                            view.n = dayNumber
                        }
                    }

                    // u is a ceiling division of view.a() + q by p. With view.a() = 3, q = 31 and
                    // p = 7, 34 / 7 is 4 with remainder 6, so u becomes 5.
                    val leftDays = view.a() + view.q
                    view.u = leftDays / view.p + if (leftDays % view.p > 0) 1 else 0

                    val helper = view.t
                    // Only when accessibility is enabled and the host has a parent is a subtree
                    // content-changed event sent, so services re-read the new page.
                    if (helper.accessibilityManager.isEnabled) {
                        val parent = helper.host.parent
                        if (parent != null) {
                            val event = helper.createEvent(-1, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
                            event.contentChangeTypes = AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
                            parent.requestSendAccessibilityEvent(helper.host, event)
                        }
                    }

                    // Redraws the page with the newly set month.
                    view.invalidate()
                }
            }

            else -> {
                val holder = holder as CategoryViewHolder
                val item = (items as List<PaymentCaptionEntity>)[position]
                val itemBinding = holder.binding

                val labelText = itemBinding.labelText
                val rowLayout = itemBinding.rowLayout

                labelText.text = item.message

                // The caption and icon colors both come from fgColor. Any exception from
                // Color.parseColor, such as on an unreadable string, falls back to the theme's
                // error color.
                val textColor = try {
                    Color.parseColor(item.fgColor)
                } catch (e: Exception) {
                    ContextCompat.getColor(rowLayout.context, R.color.md_theme_error)
                }
                labelText.setTextColor(textColor)

                val iconColor = try {
                    Color.parseColor(item.fgColor)
                } catch (e: Exception) {
                    ContextCompat.getColor(rowLayout.context, R.color.md_theme_error)
                }
                itemBinding.iconImage.setColorFilter(iconColor)

                // Clicks go through a debounced listener wrapping the holder's clickListener.
                holder.itemView.setDebouncedClickListener(ViewAction(holder.clickListener, 21))
            }
        }
    }

    /**
     * The layout is chosen by the adapter's viewType rather than the type argument, so every
     * holder of one adapter has the same shape.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                // The row is inflated without attaching it to the parent. If the item child is
                // missing, a NullPointerException naming that resource is thrown.
                val rootView = kotlin.collections.AppHelpers.inflateItem(parent, "parent", R.layout.charge_amount_item, parent, false)
                val itemView = ViewBindings.findChildViewById(rootView, R.id.item) as BalanceItemView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.item)))
                BalanceViewHolder(
                    this,
                    ChargeAmountItemBinding(11, rootView as FrameLayout, itemView, false)
                )
            }

            1 -> {
                val rootView = kotlin.collections.AppHelpers.inflateItem(parent, "parent", R.layout.card_item, parent, false)
                val image = ViewBindings.findChildViewById(rootView, R.id.image) as ImageView?
                val title = ViewBindings.findChildViewById(rootView, R.id.title) as TextView?
                if (image == null || title == null) {
                    // When both views are missing, the message names only image.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(rootView.resources.getResourceName(if (image == null) R.id.image else R.id.title))
                    )
                }
                ShopItemViewHolder(
                    this,
                    CardItemBinding(rootView as MaterialCardView, image, title)
                )
            }

            2 -> {
                val context = parent.context
                // Each page is an s_2 view built with the picker controller; it fills the parent
                // and sends day taps to this adapter's onDayClick.
                val monthView = s_2(context, (source as DatePickerController))
                monthView.setLayoutParams(AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT))
                monthView.setClickable(true)
                monthView.setOnDayClickListener(this)
                MonthViewHolder(monthView)
            }

            else -> {
                val rootView = kotlin.collections.AppHelpers.inflateItem(parent, "parent", R.layout.icon_text, parent, false)
                val icon = ViewBindings.findChildViewById(rootView, R.id.icon) as ImageView?
                val text = ViewBindings.findChildViewById(rootView, R.id.text) as TextView?
                if (icon == null || text == null) {
                    // When both views are missing, the message names only icon.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(rootView.resources.getResourceName(if (icon == null) R.id.icon else R.id.text))
                    )
                }
                CategoryViewHolder(
                    this,
                    IconTextBinding(rootView as LinearLayout, icon, text)
                )
            }
        }
}
