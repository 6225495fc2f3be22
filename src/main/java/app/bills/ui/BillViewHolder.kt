/*
 * Holds one bill-history row's binding and the adapter whose fields bindViewHolder reads.
 */
package app.bills.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemBillHistoryBinding

class BillViewHolder(
    val adapter: BillHistoryAdapter,
    val binding: ItemBillHistoryBinding
) : RecyclerView.ViewHolder(binding.root)
