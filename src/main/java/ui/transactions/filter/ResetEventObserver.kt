/*
 * Collects the view model's toast flow until cancelled, sending each event to
 * FilterStateCollector's type-1 branch, which resets the filter form's views.
 */
package ui.transactions.filter

import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment

class ResetEventObserver(private val fragment: FilterTransactionFragment) {
    suspend operator fun invoke(): Nothing = fragment.viewModel.toastFlow
        .collect(FilterStateCollector(fragment, 1))

}
