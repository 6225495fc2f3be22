/*
 * Mirrors the view model's isCancelable flow onto the sheet's dialog through a kind-1
 * CardRefundCollector.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSH

class CardRefundVisibilityObserver(
    private val sheet: CardRefundConfirmationBSH
) {
    suspend fun observe() {
        sheet.viewModel.isCancelable.collect(
            CardRefundCollector(sheet, 1)
        )
    }
}
