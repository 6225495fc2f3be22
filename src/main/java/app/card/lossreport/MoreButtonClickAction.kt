/*
 * Acts as a click callback whose effect depends on the index fixed at construction. Index 0
 * navigates back, and 1 runs the loading pause and reissue navigation on the fragment's lifecycle
 * scope. Index 2 starts activateWalletCard on the view model's scope with its IO dispatcher and
 * supervisor job.
 */
package app.card.lossreport

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM
import kotlinx.coroutines.launch

// region Implementation
class MoreButtonClickAction(private val fragment: SuccessOfGalnoTiaFragment,
        private val actionIndex: Int) : () -> Any? {
    // region Invoke
    override fun invoke(): Any? {
        when(actionIndex) {
            0 -> fragment.navigateBack()
            1 -> fragment.lifecycleScope.launch { fragment.loadingDelay() }
            2 -> {
                val tempViewModel = fragment.viewModel
                tempViewModel.viewModelScope.launch(tempViewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                    tempViewModel.activateWalletCard()
                }
            }
            else -> return fragment
        }
        // Reached only for indices 0 to 2; any other index returns the fragment itself and does
        // nothing else.
        return Unit
    }
    // endregion
}
// endregion
