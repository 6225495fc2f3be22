package app.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.TransactionFiltersKeyValueEntity

/**
 * The wallet transaction types of the filter screen, one checkable chip each; a check change is
 * kept on the item and reported to onChecked.
 */
class ChipStatusHandler(
    private val onChecked: (TransactionFiltersKeyValueEntity, Boolean) -> Unit,
) : ListAdapter<TransactionFiltersKeyValueEntity, ChipStatusHandler.ChipHolder>(TransactionFiltersDiffCallback.instance) {

    /** The check callback, as the split-out check listener (ui.transactions.filter.FilterTransactionCheckListener) calls it. */
    val callback get() = onChecked

    class ChipHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
        ChipHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_chip, parent, false) as Chip)

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = getItem(position)
        holder.chip.setOnCheckedChangeListener(null)
        holder.chip.text = item.key
        holder.chip.isChecked = item.isChecked
        holder.chip.setOnCheckedChangeListener { _, checked ->
            item.isChecked = checked
            onChecked(item, checked)
        }
    }
}
