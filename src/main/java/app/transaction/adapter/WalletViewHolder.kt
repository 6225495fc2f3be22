package app.transaction.adapter

import androidx.recyclerview.widget.RecyclerView
import transactionbinding.ConstraintBinding

/**
 * Keeps its delegate so binding can use the delegate's context.
 */
class WalletViewHolder(
    val adapter: WalletTransactionDelegate,
    val binding: ConstraintBinding
) : RecyclerView.ViewHolder(binding.root)
