/*
 * Asks the OTP use case for a card OTP using the target parameters, then collects its flow with a
 * BalanceStateCollector tagged 2.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

internal class BankCardOtpFetcher(
    private val vm: CardBalanceFragmentVM,
    private val targetParams: LinkedHashMap<String, Any?>,
) {
    suspend operator fun invoke() {
    vm.otpUseCase.getBankCardOtpByCardIdWithTarget(targetParams as Map<String, Any>)
        .collect(BalanceStateCollector(vm, 2))
    }
}
