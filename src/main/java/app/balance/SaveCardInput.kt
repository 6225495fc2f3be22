/*
 * Publishes the typed OTP to otpFlow only at five or more characters, so "1234" gives "" and
 * "12345" is kept.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

fun saveCardInput(
    vm: CardBalanceFragmentVM,
    text: String
) {
    vm.otpFlow.value =
        if (text.length < 5) "" else text
}
