package app.transaction.adapter

import androidx.recyclerview.widget.RecyclerView
import transactionbinding.ConstraintBinding

/**
 * Holds its creating delegate so binding can reach the delegate's context and tag.
 */
class TransferViewHolder(
    val adapter: TransferTransactionDelegate,
    val binding: ConstraintBinding
) : RecyclerView.ViewHolder(binding.root)
