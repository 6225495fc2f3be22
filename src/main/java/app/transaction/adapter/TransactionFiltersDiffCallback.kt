/*
 * Lets DiffUtil compare transaction filter entries. An entry's identity is its key alone. Its
 * contents also compare the value and the checked flag.
 */
package app.transaction.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telnorio.ewano.core.data.source.entity.config.TransactionFiltersKeyValueEntity

class TransactionFiltersDiffCallback : DiffUtil.ItemCallback<TransactionFiltersKeyValueEntity>() {
    override fun areContentsTheSame(
        oldItem: TransactionFiltersKeyValueEntity,
        newItem: TransactionFiltersKeyValueEntity
    ): Boolean {
        // Toggling isChecked on the same key counts as a content change, so the row is rebound in
        // place rather than removed and re-inserted.
        return oldItem.key == newItem.key && oldItem.value == newItem.value && oldItem.isChecked == newItem.isChecked
    }

    override fun areItemsTheSame(
        oldItem: TransactionFiltersKeyValueEntity,
        newItem: TransactionFiltersKeyValueEntity
    ): Boolean {
        return oldItem.key == newItem.key
    }

    companion object {
        // Creating a static property
        @JvmField
        val instance = TransactionFiltersDiffCallback()
    }
}
