/*
 * Forwards a chip's checked state according to kind. Kinds 0 and 1 both set or clear the entity's
 * value in the STATUS category on the filter fragment's view model. Any other kind passes the
 * entity and its state to a ChipStatusHandler's callback.
 */
package ui.transactions.filter

import android.widget.CompoundButton
import app.transaction.adapter.ChipStatusHandler
import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.core.data.source.entity.config.TransactionFiltersKeyValueEntity
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment

/**
 * owner is cast only when the check state changes, so an owner that does not match its kind fails
 * with ClassCastException at that point, not at construction.
 */
class FilterTransactionCheckListener(private val owner: Any, private val entity: TransactionFiltersKeyValueEntity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> (owner as FilterTransactionFragment).viewModel.setFilterChecked(FilterCategory.STATUS, entity.value, isChecked)
            1 -> (owner as FilterTransactionFragment).viewModel.setFilterChecked(FilterCategory.STATUS, entity.value, isChecked)
            else -> (owner as ChipStatusHandler).callback.invoke(entity, isChecked)
        }
    }
}
