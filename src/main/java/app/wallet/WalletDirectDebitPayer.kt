/*
 * Submits a direct debit payment for the given payment id and amount, collecting the resulting
 * state flow on the caller's coroutine until it ends.
 */
package app.wallet

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPayRequestModel
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM

/**
 * The amount is passed through unchanged, because no range check happens here.
 */
class WalletDirectDebitPayer(
    private val paymentId: String,
    private val amount: Long,
    private val vm: WalletIncreaseFragmentVM
) {
    suspend operator fun invoke() {
        // Pays with the "VELLAREL" type; results are handled by case 3 of WalletIncreaseViewModelCollector.
        vm.directDebitPaymentUseCase.pay(
            DirectDebitPayRequestModel(
                paymentId,
                amount,
                "VELLAREL"
            )
        ).collect(WalletIncreaseViewModelCollector(vm, 3))
    }
}
