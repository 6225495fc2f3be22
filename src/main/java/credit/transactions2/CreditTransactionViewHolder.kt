package credit.transactions2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductCardBinding

/**
 * Holds the adapter so binding can reach its context and click callback.
 */
class CreditTransactionViewHolder(
    val adapter: CreditTransactionAdapter,
    val binding: ProductCardBinding
) : RecyclerView.ViewHolder(binding.root)
