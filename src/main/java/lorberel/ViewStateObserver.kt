/*
 * Collects the view model's view state through LorbeRelStateCollector mode 2, which drives the
 * loading button and navigates on success.
 */
package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment

class ViewStateObserver(
    private val fragment: LorbeRelAndContractFragment
) {

    suspend operator fun invoke(){
        with(fragment) {
            viewModel.viewState.collect(LorbeRelStateCollector(fragment = this, action = 2))
        }
    }
}
