/*
 * Collects the view model's contract state through LorbeRelStateCollector mode 1, which loads the
 * returned rule text as HTML.
 */
package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment

class ContractStateCollector(
    private val fragment: LorbeRelAndContractFragment
) {

    suspend operator fun invoke() {
        with(fragment) {
            viewModel.contractState.collect(LorbeRelStateCollector(this, 1))
        }
    }
}
