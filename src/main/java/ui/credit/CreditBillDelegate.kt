/*
 * Binds credit bill entries into recycler rows and builds their holders. createViewHolder inflates
 * the row layout, looks up each child view by id and wraps them in an ItemCreditBillBinding, held
 * by a CreditBillViewHolder that also keeps this delegate. bindViewHolder fills that binding from
 * a CreditBillEntity: due date, formatted amount, period caption and a status badge. It also wires
 * the more icon so a click hands the entity to itemSelect. bindViewHolder casts its holder to
 * CreditBillViewHolder and reads the delegate back from it, so holders must come from
 * createViewHolder.
 */
package ui.credit

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telnorio.ewano.databinding.ItemCreditBillBinding
import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat
import app.helpers.setDebouncedClickListener
import app.navigation.actions.ReceiverDispatchFunction
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.PersianDateUtils
import views.ViewInflater
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings

/**
 * itemSelect receives the whole CreditBillEntity of the clicked row; the class handed to the base
 * constructor is CreditBillEntity, matching the cast in bindViewHolder.
 */
class CreditBillDelegate(val itemSelect: ReceiverDispatchFunction) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(CreditBillEntity::class.java) {
    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {
        // Both casts throw ClassCastException for any other model or holder type; nothing else is
        // checked before binding.
        model as CreditBillEntity
        viewHolder as CreditBillViewHolder

        val context = viewHolder.itemView.context
        val picker = PersianDatePickerDialog(context)
        viewHolder.binding.run {
            // paymentDueDate feeds both this formatted date and, below, the split used for the
            // period caption.
            dateText.text = PersianDateUtils.toPersianDate(model.paymentDueDate)
            // The amount is first turned into its plain string form and only then passed to
            // getMoneyFormat.
            debtAmountText.text = model.amount.toString().getMoneyFormat()

            // Destructuring takes the first pair component as year and the second as month, while
            // the caption below puts month before year.
            val (year, month) = PersianDateUtils.splitDateAndMonth(model.paymentDueDate)
            periodText.text = "دوره $month $year"

            // Statuses are compared as strings against the BillStatus names. EXPIRED reuses the
            // drawable and red colour of ACTIVE and differs only in its label. A status matching
            // none of the four leaves statusLayout and statusText as they were, which on a
            // recycled row is the previous bill's badge.
            when {
                model.status == BillStatus.COMPLETED.toString() -> {
                    statusLayout.background = root.context.getDrawable(2131231340)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.green_dark))
                    statusText.text = "تسویه شده"
                }

                model.status == BillStatus.DIVIDED.toString() -> {
                    statusLayout.background = root.context.getDrawable(2131231339)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.primary_color))
                    statusText.text = "تقسیط شده"
                }

                model.status == BillStatus.ACTIVE.toString() -> {
                    statusLayout.background = root.context.getDrawable(2131231341)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.red_700))
                    statusText.text = "در انتظار تسویه"
                }
                model.status == BillStatus.EXPIRED.toString() -> {
                    statusLayout.background = root.context.getDrawable(2131231341)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.red_700))
                    statusText.text = "سررسید نشده"
                }
            }

            // The listener is replaced on every bind, so a recycled row dispatches its current
            // model. The holder's adapter field is the delegate passed in createViewHolder.
            moreIv.setDebouncedClickListener {
                viewHolder.adapter.itemSelect.invoke(
                    model
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates the row layout by resource id into parent without attaching it; RecyclerView
        // attaches the row itself later.
        val view = ViewInflater.inflate(parent, 2131558730, parent, false)
        // Each required child view is checked in turn; the id of the first missing one is reported
        var missingId = 2131362148
        val amountCaptionText = ViewBindings.findChildViewById(view, 2131362148) as TextView?
        if (amountCaptionText != null) {
            missingId = 2131362151
            val dateText = ViewBindings.findChildViewById(view, 2131362151) as TextView?
            if (dateText != null) {
                missingId = 2131362355
                val calendarIcon = ViewBindings.findChildViewById(view, 2131362355) as ImageView?
                if (calendarIcon != null) {
                    missingId = 2131362686
                    val dateLabel = ViewBindings.findChildViewById(view, 2131362686) as TextView?
                    if (dateLabel != null) {
                        missingId = 2131362691
                        val amountText = ViewBindings.findChildViewById(view, 2131362691) as TextView?
                        if (amountText != null) {
                            missingId = 2131363394
                            val moreIv = ViewBindings.findChildViewById(view, 2131363394) as ImageView?
                            if (moreIv != null) {
                                missingId = 2131363591
                                val periodText = ViewBindings.findChildViewById(view, 2131363591) as TextView?
                                if (periodText != null) {
                                    missingId = 2131363972
                                    val statusLayout = ViewBindings.findChildViewById(view, 2131363972) as LinearLayout?
                                    if (statusLayout != null) {
                                        missingId = 2131363967
                                        val statusTitle = ViewBindings.findChildViewById(view, 2131363967) as TextView?
                                        if (statusTitle != null) {
                                            missingId = 2131363968
                                            val statusText = ViewBindings.findChildViewById(view, 2131363968) as TextView?
                                            if (statusText != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // root view must be a MaterialCardView, or this cast
                                                // throws ClassCastException.
                                                val binding = ItemCreditBillBinding(
                                                    view as MaterialCardView,
                                                    amountCaptionText,
                                                    dateText,
                                                    calendarIcon,
                                                    dateLabel,
                                                    amountText,
                                                    moreIv,
                                                    periodText,
                                                    statusTitle,
                                                    statusText,
                                                    statusLayout
                                                )
                                                // Passing this lets bound rows reach itemSelect
                                                // through the holder.
                                                return CreditBillViewHolder(this, binding)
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
        // Reached when any lookup returned null, and missingId then holds the id set just before
        // the failed lookup. For example, if dateText is absent, missingId is 2131362151 and that
        // id's resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
