package ui.transactions.filter

import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment

class DateSelectionObserver(private val fragment: FilterTransactionFragment) {
    /**
     * Applies chosen date ranges or shows a date validation message.
     */
    suspend operator fun invoke(): Nothing = fragment.viewModel.walletFlow
        .collect(FilterStateCollector(fragment, 2))

}
