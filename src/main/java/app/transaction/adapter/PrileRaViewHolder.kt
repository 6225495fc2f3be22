/*
 * Pairs a transaction row binding with the PrileRaDelegate that binds it and handles its clicks.
 */
package app.transaction.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemTransactionBinding

class PrileRaViewHolder(
    val adapter: PrileRaDelegate,
    val binding: ItemTransactionBinding
) : RecyclerView.ViewHolder(binding.root)
