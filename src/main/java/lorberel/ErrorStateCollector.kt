/*
 * Collects the view model's error state through LorbeRelStateCollector mode 3, which on success
 * opens the contract screen with the RULE type.
 */
package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment

class ErrorStateCollector(
    private val fragment: LorbeRelAndContractFragment
) {

    suspend operator fun invoke() {
        with(fragment) {
            viewModel.errorState.collect(LorbeRelStateCollector(this, action = 3))
        }
    }
}
