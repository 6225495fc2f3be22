/*
 * Shows credit transaction entities as rows of a delegate-driven RecyclerView list.
 * createViewHolder inflates the row layout and wraps it in ItemCreditTransactionBinding. It then
 * builds a CreditTransactionViewHolder that keeps a reference back to this adapter. bindViewHolder
 * fills the row from one entity: the formatted amount, the date and time parts of its timestamp, a
 * status-dependent icon, price colour and background, and a title picked from the transaction
 * type. The action icon and the whole row each get a CreditTransactionClickListener, which hands
 * the entity to onItemClick.
 */
package credit.transactions2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.belbero.CallbackDispatcher
import com.telnorio.ewano.core.CreditTransactionType
import com.telnorio.ewano.core.TransactionStatus
import com.telnorio.ewano.core.data.source.entity.credit.CreditTransactionsEntity
import com.telnorio.ewano.databinding.ItemCreditTransactionBinding
import app.ui.dialog.PersianDateUtils
import app.ui.delegates.DelegateAdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.core.util.DelegateAdapterItem
import app.helpers.formatPersianNumber

class CreditTransactionAdapter(
    val context: Context,
    val onItemClick: CallbackDispatcher,
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(
    CreditTransactionsEntity::class.java
) {
    val tag: String = CreditTransactionAdapter::class.java.simpleName

    /**
     * Both casts are unchecked, so a model that is not a CreditTransactionsEntity, or a holder not
     * made by createViewHolder, throws ClassCastException. The holder's adapter reference supplies
     * the context used for the icon drawables and the type titles.
     */
    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        val item = model as CreditTransactionsEntity
        val holder = viewHolder as CreditTransactionViewHolder
        val adapter = holder.adapter
        with(receiver = holder.binding) {
            subtitle.text = item.amount.toString().formatPersianNumber()
            // The timestamp is converted twice. The first part of the result becomes the title and
            // the second part becomes the badge text.
            title.text = PersianDateUtils.toPersianDateAndTime(
                item.timeTs
            ).first
            badge.text = PersianDateUtils.toPersianDateAndTime(
                item.timeTs
            ).second
            image.text = item.title
            // Status is matched by comparing its string with each enum constant's toString(). Any
            // other status sets none of the icon, price colour or background, so the row keeps the
            // values left by its layout or by the item bound to it before.
            when (item.status) {
                TransactionStatus.COMPLETED.toString() -> {
                    contentLayout.setImageDrawable(adapter.context.getDrawable(2131231015))
                    price.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            2131099818
                        )
                    )
                    secondImage.background =
                        root.context.getDrawable(2131231340)
                }

                TransactionStatus.CANCELED.toString() -> {
                    contentLayout.setImageDrawable(adapter.context.getDrawable(2131231043))
                    price.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            2131100427
                        )
                    )
                    secondImage.background =
                        root.context.getDrawable(2131231339)
                }
            }
            // titleText is computed but never used; mappedTitle is shown as the row title, so the
            // type mapping decides the visible title.
            val titleText = image.text
            // For example, a type string equal to CreditTransactionType.BUY.toString() shows a
            // fixed string resource. A type matching none of the five constants falls back to
            // item.title.
            val mappedTitle = when (item.type) {
                CreditTransactionType.BUY.toString() -> {
                    adapter.context.getString(2132017318)
                }

                CreditTransactionType.RECHARGE.toString() -> {
                    adapter.context.getString(2132018356)
                }

                CreditTransactionType.REVERSE.toString() -> adapter.context.getString(2132018404)
                CreditTransactionType.CREDIT_ALLOCATION.toString() -> adapter.context.getString(2132017530)
                CreditTransactionType.CLOSE_CREDIT.toString() -> adapter.context.getString(2132017436)
                else -> {
                    item.title
                }
            }
            image.text = mappedTitle
            // Action code 0 marks the icon and 1 marks the whole row, and both codes end in the
            // same onItemClick(item) call.
            actionIcon.setOnClickListener(
                CreditTransactionClickListener(
                    adapter,
                    item,
                    0
                )
            )
            holder.itemView.setOnClickListener(
                CreditTransactionClickListener(
                    adapter,
                    item,
                    1
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): CreditTransactionViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            2131558781, parent, false
        )
        return CreditTransactionViewHolder(
            adapter = this@CreditTransactionAdapter, binding = ItemCreditTransactionBinding.bind(view)
        )
    }
}
