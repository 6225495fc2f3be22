/*
 * Row holder keeping the item binding, whose root is the row view, and the adapter that created
 * it.
 */
package credit.transactions2

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemCreditTransactionBinding

class CreditTransactionViewHolder(
    val adapter: CreditTransactionAdapter,
    val binding: ItemCreditTransactionBinding
) : RecyclerView.ViewHolder(binding.root)
