/*
 * Resets the view model's filter state by clearing the selected values, the date order and both
 * dates. It then emits a false validation state, followed by a toast event.
 */
package ui.transactions.filter

import com.telnorio.ewano.data.enums.DateSelectionOrder
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionViewModel

class ClearFiltersCoroutine(private val model: FilterTransactionViewModel) {

    suspend operator fun invoke() {
        model.filterValues.clear()
        model.dateOrder = DateSelectionOrder.NONE
        model.selectedStartDate.value = null
        model.selectedEndDate.value = null
        model.validationState.emit(false)
        model.toastEvents.emit(Unit)
    }
}
