/*
 * Saves an OTP timer entry for the card transfer service by handing the stored card object to the
 * view model's OTP timer use case.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

suspend fun saveCardTransferOtpTimerLambda(viewModel: CardTransferPDPFragmentVM, storedObject: BankCardStoredObject): Unit {
    viewModel.otpTimerUseCase.saveOtpTimer(OtpServicesType.cardTransfer, storedObject);
}
