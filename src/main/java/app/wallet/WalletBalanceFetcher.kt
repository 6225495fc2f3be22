/*
 * Requests the remote wallet balance for one payment type and passes every emitted state to
 * WalletIncreaseViewModelCollector with case 2. The call suspends until that flow finishes.
 */
package app.wallet

import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM

class WalletBalanceFetcher(
    private val vm: WalletIncreaseFragmentVM,
    private val paymentType: String
) {
    /**
     * Each invocation makes a new call on the use case with the stored paymentType.
     */
    suspend operator fun invoke() {
        // The request is fixed to the "VELLAREL" type, and only paymentType varies between calls.
        vm.walletBalanceUseCase.getWalletBalanceFromRemoteForPayment(
            WalletBalanceRequestModel(
                "VELLAREL",
                null,
                null,
                null,
                null,
                null,
                "balanceType",
                paymentType
            )
        ).collect(WalletIncreaseViewModelCollector(vm, 2))
    }
}
