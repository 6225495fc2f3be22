/*
 * Sends a cash-out request by ID and hands each emitted result to CreditManagementNavigation with
 * kind 0.
 */
package app.cardselection

import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM

// Submits a cash-out by ID and collects the result.
internal class CashOutByIdCoroutine(private val viewModel: CardRefundConfirmationBSHVM, private val idText: String, private val reference: String) {
    suspend operator fun invoke() {
        // idText must parse as a Long, or toLong throws before any request is sent. The reference
        // is the first constructor argument and the parsed number is the second.
        viewModel.cashOutUseCase.cashOutByID(CashOutSubmitRequestByID(reference, idText.toLong()), PaymentConfirmRemoteRequest()).collect(CreditManagementNavigation(viewModel, 0))
    }
}
