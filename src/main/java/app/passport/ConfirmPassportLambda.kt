package app.passport

import cylavan.nav.StateCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM

// === FEATURE: Confirm Passport Payment ===
// Confirms the passport payment with the used balances and collects the result


class ConfirmPassportLambda(
    val vm: PassportFragmentVM,
    val passportNumber: String,
    val usedBalances: ArrayList<String>
) {
    suspend operator fun invoke() {
        // The used balances are wrapped in the confirm request body; the collector gets case 9 and
        // the passport number to handle the emitted states.
        vm.shayradUseCase.confirmPassport(passportNumber, PaymentConfirmUsedBalances(usedBalances))
            .collect(
                StateCollector(9, vm, passportNumber)
            )
    }
}
