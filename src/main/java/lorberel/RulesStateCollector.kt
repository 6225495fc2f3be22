/*
 * Collects the view model's rules state through LorbeRelStateCollector mode 0, which loads the
 * returned rule text as HTML.
 */
package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment

class RulesStateCollector(
    private val fragment: LorbeRelAndContractFragment
) {

    suspend operator fun invoke() {
        with(fragment) {
            viewModel.rulesState.collect(LorbeRelStateCollector(this, action = 0))
        }
    }
}
