/*
 * Binds one row of the shared transaction layout from a PrileRaTransactionEntity for a
 * delegate-based list. It fills the title, a money-formatted value, the receipt icon and a
 * combined date and time. It then styles the status badge by matching the status title against
 * three fixed strings. Each of the three branches applies its own background drawable, text color
 * and icon. A tap goes to an ItemClickListener built from this delegate, the item, the bound
 * position and the constant 8.
 */
package app.transaction.adapter

import com.telnorio.ewano.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.packagefilter.ItemClickListener
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.toPersianDateAndTime
import app.violation.ViewCallbackAdapter
import androidx.core.content.ContextCompat
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.databinding.ItemTransactionBinding
import java.lang.ref.WeakReference

class PrileRaDelegate(
    context: WeakReference<Context>,
    val onItemClick: ViewCallbackAdapter
) :
    DelegateAdapterDelegate<PrileRaTransactionEntity, PrileRaViewHolder>(PrileRaTransactionEntity::class.java) {
    val tag = PrileRaDelegate::class.java.simpleName

    override fun bindViewHolder(
        item: PrileRaTransactionEntity,
        viewHolder: PrileRaViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        val t = viewHolder.adapter.tag
        item.toString()
        val vh = viewHolder.binding
        vh.titleTv.apply {
            text = item.title
            isSelected = true
        }
        vh.amountTv.apply {
            // The value is turned into a string first and then passed through getMoneyFormat.
            text = item.value.toString().getMoneyFormat()
            isSelected = true
        }
        // INVISIBLE keeps the icon's space in the layout, so rows with and without a receipt stay
        // aligned.
        vh.receiptIv.visibility = if (item.visibleReceipt) View.VISIBLE else View.INVISIBLE
        vh.dateTv.apply {
            // toPersianDateAndTime returns a pair; the first and second parts are joined with " -
            // ". The conversion is done twice, once for each part.
            text = "${item.updatedAt.toPersianDateAndTime().first} - ${item.updatedAt.toPersianDateAndTime().second}"
            isSelected = true
        }
        vh.statusTv.apply {
            val statusTitle = item.getStatusTitle()
            text = statusTitle
            vh.statusLayout.apply {
                // A title that matches none of the three branches resets nothing, so the badge
                // keeps the styling from the holder's previous bind.
                when (statusTitle) {
                    "ناموفق" -> {
                        background = ContextCompat.getDrawable(vh.root.context, R.drawable.background_fail_status_history)
                        vh.statusTv.setTextColor(ContextCompat.getColor(vh.root.context, R.color.fail_status_history))
                        vh.statusIv.setImageDrawable(vh.root.context.getDrawable(R.drawable.ic_history_fail))
                    }

                    "نامشخص" -> {
                        background =
                            ContextCompat.getDrawable(vh.root.context, R.drawable.background_unknow_status_history)
                        vh.statusTv.setTextColor(ContextCompat.getColor(vh.root.context, R.color.dark_unknow_state_color))
                        vh.statusIv.setImageDrawable(vh.root.context.getDrawable(R.drawable.ic_history_unknow))
                    }

                    "موفق" -> {
                        background = ContextCompat.getDrawable(vh.root.context, R.drawable.background_success_status_history)
                        vh.statusTv.setTextColor(ContextCompat.getColor(vh.root.context, R.color.dark_success_state_color))
                        vh.statusIv.setImageDrawable(vh.root.context.getDrawable(R.drawable.ic_history_success))
                    }
                }
            }
        }
        // The listener captures the position as it was at bind time, along with the delegate and
        // the item.
        vh.root.setOnClickListener(ItemClickListener(viewHolder.adapter, item, position, 8))
    }

    /**
     * Each holder keeps a reference to this delegate, which bind passes on to the click listener.
     */
    override fun createViewHolder(parent: ViewGroup): PrileRaViewHolder {
        val binding =
            ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrileRaViewHolder(this, binding)
    }
}
