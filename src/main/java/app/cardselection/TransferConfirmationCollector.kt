/*
 * Builds a payment confirmation request from the transfer model's encrypted second password and
 * CVV2 plus the given OTP. It sends the request with the view model's pin code through the
 * transfer use case and feeds each emitted result to a StateCollector.
 */
package app.cardselection

import app.cardselection.StateCollector as SheetStateCollector
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM

class TransferConfirmationCollector(
    private val viewModel: TransferConfirmationBottomSheetVM,
    private val transferModel: CardTransferModel,
    private val otp: String
) {
    suspend fun collectState() {
        val pinCode = viewModel.pinCode
        val transferRequest = PaymentConfirmRemoteRequest().also {
            it.pin = transferModel.encryptedSecondPassword
            it.cvv2 = transferModel.encryptedCvv2
            it.otp = otp
        }
        // Suspends until the confirm flow completes.
        viewModel.transferByCardUseCase.confirm(pinCode, transferRequest)
            .collect(SheetStateCollector(viewModel, 8))
    }
}
