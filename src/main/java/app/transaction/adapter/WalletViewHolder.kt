/*
 * Pairs a transaction row binding with the WalletTransactionDelegate that binds it and handles its
 * clicks.
 */
package app.transaction.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemTransactionBinding

class WalletViewHolder(
    val adapter: WalletTransactionDelegate,
    val binding: ItemTransactionBinding
) : RecyclerView.ViewHolder(binding.root)
