/*
 * Asks the OTP timer use case to clear its cached card-balance entry for the card number passed as
 * dni.
 */
package app.balance

import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

private suspend fun clearCardBalanceCacheLambda(vm: CardBalanceFragmentVM, dni: String) {
        vm.otpTimerHandlingUseCase.clearFromCash(
            OtpServicesType.cardBalance,
            bankCardNumber = dni
        )
    }
