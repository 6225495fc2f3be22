/*
 * Binds a TransferTransactionEntity into the transaction row layout that wallet rows also use. It
 * first hides the client section, then fills the title, the currency-formatted amount and the
 * creation date and time. The status title arrives as a string resource id and is resolved with
 * the delegate's context. The resolved text is then matched against three fixed strings to pick
 * the badge background, text color and icon. A tap goes to an ItemClickListener built from this
 * delegate, the item, the position and the constant 7.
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
import androidx.core.content.ContextCompat
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity
import com.telnorio.ewano.databinding.ItemTransactionBinding

class TransferTransactionDelegate(
    val context: Context,
    val onItemClick: (TransferTransactionEntity, Int) -> Unit
) : DelegateAdapterDelegate<TransferTransactionEntity, TransferViewHolder>(TransferTransactionEntity::class.java) {
    val tag = TransferTransactionDelegate::class.java.simpleName

    override fun bindViewHolder(item: TransferTransactionEntity, viewHolder: TransferViewHolder, payloads: ArrayList<Any>, position: Int) {
        val t = viewHolder.adapter.tag
        item.toString()
        val vh = viewHolder.binding
        // The shared layout shows a client section for wallet rows, so transfer rows must hide it
        // explicitly on every bind.
        vh.clientIv.visibility = View.GONE
        vh.clientLabelTv.visibility = View.GONE
        vh.clientTitleTv.visibility = View.GONE
        vh.titleTv.apply { text = item.title; isSelected = true }
        vh.amountTv.apply {
            text = item.getAmountCurrency()
            isSelected = true
        }
        vh.dateTv.apply {
            // Uses the creation timestamp and joins the pair's two parts with " - ".
            text = "${item.createdts.toPersianDateAndTime().first} - ${item.createdts.toPersianDateAndTime().second}"
            isSelected = true
        }
        vh.statusTv.apply {
            // getStatusTitle gives a resource id, so the text compared below depends on the
            // strings for the current locale. If no translation equals one of the three literals,
            // no styling branch runs.
            val statusTitle = viewHolder.adapter.context.getString(item.getStatusTitle())
            text = statusTitle
            when (statusTitle) {
                "ناموفق" -> {
                    // Background and text color come from the row's own context, while the icon
                    // comes from the context passed to this delegate.
                    vh.statusLayout.background = vh.root.context.getDrawable(R.drawable.background_fail_status_history)
                    vh.statusTv.setTextColor(ContextCompat.getColor(vh.root.context, R.color.fail_status_history))
                    vh.statusIv.setImageDrawable(viewHolder.adapter.context.getDrawable(R.drawable.ic_history_fail))
                }

                "نامشخص" -> {
                    vh.statusLayout.background = vh.root.context.getDrawable(R.drawable.background_unknow_status_history)
                    vh.statusTv.setTextColor(ContextCompat.getColor(vh.root.context, R.color.dark_unknow_state_color))
                    vh.statusIv.setImageDrawable(viewHolder.adapter.context.getDrawable(R.drawable.ic_history_unknow))
                }

                "موفق" -> {
                    vh.statusLayout.background = vh.root.context.getDrawable(R.drawable.background_success_status_history)
                    vh.statusTv.setTextColor(ContextCompat.getColor(vh.root.context, R.color.dark_success_state_color))
                    vh.statusIv.setImageDrawable(viewHolder.adapter.context.getDrawable(R.drawable.ic_history_success))
                }
            }
        }
        // The listener captures the position as it was at bind time, along with the delegate and
        // the item.
        vh.root.setOnClickListener(ItemClickListener(viewHolder.adapter, item, position, 7))
    }

    override fun createViewHolder(parent: ViewGroup): TransferViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransferViewHolder(this, binding)
    }

}
