/*
 * Collects the profile destination bank card list into a StateCollector built for this view model
 * with code 3, suspending until the flow completes.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSHVM
import kotlinx.coroutines.CoroutineScope

class GeneralCardSelectionCollectLambda(
    private val viewModel: GeneralCardSelectionBSHVM,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.profileDestinationBankCardUseCase.destinationBankCardList
            .collect(StateCollector(viewModel, 3))
    }
}
