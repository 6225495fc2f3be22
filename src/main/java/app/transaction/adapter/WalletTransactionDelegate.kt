/*
 * Binds a WalletTransactionEntity into the shared transaction row layout. The client section is
 * shown only when the entry has a client title. The amount is formatted with parsePrice and the
 * date and time come from dateTime. Unlike the transfer delegate, the status title is used
 * directly as text and matched against three fixed strings to pick the badge background, text
 * color and icon. A tap goes to an ItemClickListener built from this delegate, the item, the
 * position and the constant 9.
 */
package app.transaction.adapter

import com.telnorio.ewano.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.helpers.parsePrice
import app.packagefilter.ItemClickListener
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.toPersianDateAndTime
import androidx.core.content.ContextCompat
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionEntity
import com.telnorio.ewano.databinding.ItemTransactionBinding

class WalletTransactionDelegate(
    val context: Context,
    val onItemClick: (WalletTransactionEntity, Int) -> Unit
) :
    DelegateAdapterDelegate<WalletTransactionEntity, WalletViewHolder>(
        WalletTransactionEntity::class.java
    ) {

    val tag = WalletTransactionDelegate::class.java.simpleName
    override fun bindViewHolder(item: WalletTransactionEntity, viewHolder: WalletViewHolder, payloads: ArrayList<Any>, position: Int) {
        val t = viewHolder.adapter.tag
        item.toString()
        viewHolder.binding.apply {
            // All three client views follow the same rule. An empty clientTitle hides them, and a
            // non-empty one shows them, so a reused row never keeps a previous entry's client
            // section.
            clientIv.isVisible = item.clientTitle.isNotEmpty()
            clientLabelTv.isVisible = item.clientTitle.isNotEmpty()
            clientTitleTv.isVisible = item.clientTitle.isNotEmpty()
            clientTitleTv.apply {
                text = item.clientTitle
                isSelected = true
            }
            titleTv.apply {
                text = item.transactionTitle
                isSelected = true
            }
            amountTv.apply {
                // parsePrice formats the raw amount, unlike getAmountCurrency on transfer rows and
                // getMoneyFormat on the other delegate.
                text = parsePrice(item.amount)
                isSelected = true
            }
            dateTv.apply {
                text = "${item.dateTime.toPersianDateAndTime().first} - ${item.dateTime.toPersianDateAndTime().second}"
                isSelected = true
            }
            statusTv.apply {
                // The title string is shown as given, with no resource lookup, so matching depends
                // on the exact text in the entity.
                text = item.statusTitle
                statusLayout.apply {
                    // A title that matches none of the three branches leaves the badge as the
                    // previous bind of this holder styled it.
                    when (item.statusTitle) {
                        "ناموفق" -> {
                            background = root.context.getDrawable(R.drawable.background_fail_status_history)
                            statusTv.setTextColor(ContextCompat.getColor(root.context, R.color.fail_status_history))
                            statusIv.setImageDrawable(viewHolder.adapter.context.getDrawable(R.drawable.ic_history_fail))
                        }

                        "نامشخص" -> {
                            background =
                                root.context.getDrawable(R.drawable.background_unknow_status_history)
                            statusTv.setTextColor(ContextCompat.getColor(root.context, R.color.dark_unknow_state_color))
                            statusIv.setImageDrawable(viewHolder.adapter.context.getDrawable(R.drawable.ic_history_unknow))
                        }

                        "موفق" -> {
                            background = root.context.getDrawable(R.drawable.background_success_status_history)
                            statusTv.setTextColor(ContextCompat.getColor(root.context, R.color.dark_success_state_color))
                            statusIv.setImageDrawable(viewHolder.adapter.context.getDrawable(R.drawable.ic_history_success))
                        }
                    }
                }
            }
            // The listener captures the position as it was at bind time, along with the delegate
            // and the item.
            root.setOnClickListener(
                ItemClickListener(
                    viewHolder.adapter,
                    item,
                    position,
                    9
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): WalletViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletViewHolder(this, binding)
    }

}
