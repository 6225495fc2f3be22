package debt

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.InfoListAdapter
import app.ui.adapter.PaymentListAdapter
import prilera.RowPrileRaItemBinding

/**
 * A debt row of [PaymentListAdapter]; the row's badge list gets its own InfoListAdapter.
 */
class DebtViewHolder(val adapter: PaymentListAdapter, val binding: RowPrileRaItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context
    val adapterBadges = InfoListAdapter(4)

    init {
        binding.badgeRecyclerView.adapter = adapterBadges
    }
}
