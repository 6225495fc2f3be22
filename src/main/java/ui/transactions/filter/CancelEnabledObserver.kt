/*
 * Collects the view model's validation state until cancelled, passing each value to
 * FilterStateCollector's type-0 branch, which toggles the cancel and confirm buttons.
 */
package ui.transactions.filter

import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment

class CancelEnabledObserver(private val fragment: FilterTransactionFragment) {
    suspend operator fun invoke(): Nothing = fragment.viewModel.validationState
        .collect(FilterStateCollector(fragment, 0))

}
