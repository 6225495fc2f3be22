package credit.transactions2

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemCreditTransactionBinding as ProductCardBinding

/**
 * Holds the adapter so binding can reach its context and click callback.
 */
class CreditTransactionViewHolder(
    val adapter: CreditTransactionAdapter,
    val binding: ProductCardBinding
) : RecyclerView.ViewHolder(binding.root)
