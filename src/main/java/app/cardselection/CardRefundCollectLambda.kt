package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSH

class CardRefundCollectLambda(private val sheet: CardRefundConfirmationBSH) {

    suspend operator fun invoke() {
        // Collects the sheet's UI state with a CardRefundCollector of kind 2.
        sheet.viewModel.uiState.collect(CardRefundCollector(sheet, 2))
    }
}
