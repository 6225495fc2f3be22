/*
 * Passes each isLoading value to a kind-0 collector, which sets whether the sheet's dialog can be
 * cancelled.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH

suspend fun cardTransferStateLambda(sheet: CardTransferPDPConfirmationBSH) {
    sheet.viewModel.isLoading.collect(ConfirmationStateCollector(0, sheet))
}
