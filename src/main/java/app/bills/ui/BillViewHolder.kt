package app.bills.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductCardBinding

/**
 * Keeps a reference to its adapter so binding can reach the context, operators and click handler.
 */
class BillViewHolder(
    val adapter: BillHistoryAdapter,
    val binding: ProductCardBinding
) : RecyclerView.ViewHolder(binding.root)
