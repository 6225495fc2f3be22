/*
 * Adds or removes one value under a filter category in the view model's map, then emits whether
 * any filter remains. A value is never stored twice, and a category whose list becomes empty is
 * dropped.
 */
package ui.transactions.filter

import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionViewModel

class UpdateCategoryCoroutine(
    private val model: FilterTransactionViewModel,
    private val category: FilterCategory,
    private val value: String,
    private val isChecked: Boolean
) {

    suspend operator fun invoke() {
        val filters = model.filterValues
        // getOrPut creates an empty list on first use, so unchecking an absent category inserts an
        // empty list that the else branch removes again.
        val currentValues = filters.getOrPut(category) { mutableListOf() }

        if (isChecked) {
            if (!currentValues.contains(value)) {
                currentValues.add(value)
            }
        } else {
            currentValues.remove(value)
            if (currentValues.isEmpty()) {
                filters.remove(category)
            }
        }

        val isValid = filters.isNotEmpty()

        if (isValid) {
            model.validationState.emit(true)
        } else {
            // With no filters left, the toast event is emitted before the false validation state.
            model.toastEvents.emit(Unit)
            model.validationState.emit(false)
        }
    }
}
