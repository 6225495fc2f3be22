/*
 * Requests a card balance. It turns the view model's amount and OTP text into digit strings and
 * runs each one through NavControllerHelper.prepare with the card number and the shared secret
 * key. It then passes both results and the card token to the balance use case, and a
 * BalanceStateCollector tagged 1 collects the returned flow.
 */
package app.balance

import app.formatting.encodeDigits
import app.formatting.formatAmount
import app.helpers.extractDigitsNormalized
import app.helpers.parseLongIgnoringCommas
import crypto.NavControllerHelper
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

internal class BankCardBalanceFetcher(
    private val vm: CardBalanceFragmentVM,
    private val cardNumber: String,
    private val cardToken: String,
) {
    suspend operator fun invoke() {
    val bankCardBalanceUseCase = vm.bankCardBalanceUseCase
    val amount = encodeDigits(vm.amountFlow.value.extractDigitsNormalized())
    // Both values are prepared with the shared secret key; a null result is sent as an empty string
    val encodedAmount =
        NavControllerHelper.prepare(cardNumber, amount, vm.generalUseCase.getSharedSecretKey())
            ?: ""
    val otp = encodeDigits(vm.otpFlow.value.extractDigitsNormalized())
    val encodedOtp =
        NavControllerHelper.prepare(cardNumber, otp, vm.generalUseCase.getSharedSecretKey())
            ?: ""
    // Reads amountValue rather than amountFlow, formats it, then parses it back to a Long with
    // commas ignored.
    val originId = vm.amountValue.formatAmount().parseLongIgnoringCommas()
    bankCardBalanceUseCase.getBankCardBalance(
        encodedAmount,
        encodedOtp,
        cardToken,
        originId
    ).collect(BalanceStateCollector(vm, 1))
    }
}
