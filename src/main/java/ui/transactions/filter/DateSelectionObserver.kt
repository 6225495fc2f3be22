package ui.transactions.filter

import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment
import transactions.filterresult.DateValidationError

class DateSelectionObserver(private val fragment: FilterTransactionFragment) {
    /**
     * Shows a date validation message for each rejected range; the view model's submitDateRange
     * stores an accepted range itself.
     */
    suspend operator fun invoke(): Nothing = fragment.viewModel.validationFlow
        .collect { FilterStateCollector(fragment, 2).emit(DateValidationError(it)) }

}
