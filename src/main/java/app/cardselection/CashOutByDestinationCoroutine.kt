/*
 * Sends a cash-out request to a destination and hands each emitted result to
 * CreditManagementNavigation with kind 1.
 */
package app.cardselection

import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM

// Submits a cash-out to a destination and collects the result.
internal class CashOutByDestinationCoroutine(private val viewModel: CardRefundConfirmationBSHVM, private val amountText: String, private val destination: String) {
    suspend operator fun invoke() {
        // amountText must parse as a Long, or toLong throws before any request is sent. The
        // confirm request is created with no arguments.
        viewModel.cashOutUseCase.cashOutByDestination(CashOutSubmitRequestByDestination(amountText.toLong(), destination), PaymentConfirmRemoteRequest()).collect(CreditManagementNavigation(viewModel, 1))
    }
}
