/*
 * Pairs a transaction row binding with the TransferTransactionDelegate that binds it and handles
 * its clicks.
 */
package app.transaction.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemTransactionBinding

class TransferViewHolder(
    val adapter: TransferTransactionDelegate,
    val binding: ItemTransactionBinding
) : RecyclerView.ViewHolder(binding.root)
