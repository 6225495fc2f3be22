/*
 * Saves an OTP timer for the cardBalance service against the given bank card through the view
 * model's timer use case, suspending until the save returns.
 */
package app.balance

import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

suspend fun saveCardBalanceOtpTimer(
    vm: CardBalanceFragmentVM,
    bankCard: BankCardStoredObject
) {
    vm.otpTimerHandlingUseCase.saveOtpTimer(
        OtpServicesType.cardBalance,
        bankCard
    )
    bankCard.toString()
}
