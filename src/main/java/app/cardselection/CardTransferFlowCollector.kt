/*
 * Feeds each emission of the sheet view model's state-holder flow to a kind-2
 * ConfirmationStateCollector, suspending while collection runs.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH

internal class CardTransferFlowCollector(
    private val sheet: CardTransferPDPConfirmationBSH,
) {
    suspend operator fun invoke() {
        val h = sheet.viewModel
        h.stateHolder.flow.collect(ConfirmationStateCollector(2, sheet))
    }
}
