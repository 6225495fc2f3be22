/*
 * Passes each confirmation flow state to a kind-1 ConfirmationStateCollector bound to this sheet.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH

suspend fun cardTransferCollectLambda(sheet: CardTransferPDPConfirmationBSH) {
    sheet.viewModel.confirmationFlow.collect(ConfirmationStateCollector(1, sheet))
}
