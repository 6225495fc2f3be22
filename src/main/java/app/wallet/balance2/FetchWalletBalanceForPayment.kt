/*
 * Fetches the wallet balance for payment from the repository using the stored request. Each
 * response state passes through WalletBalanceExpiryCollector, which fills in expiry times before
 * forwarding the state to the caller's collector.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class FetchWalletBalanceForPayment(
    private val useCase: WalletBalanceUseCaseImpl,
    private val request: WalletBalanceRequestModel
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<WalletBalanceEntity?>>) {
        // This suspends until the repository flow completes, so the caller's collector receives
        // the states in the order they arrive.
        useCase.walletRepository.getWalletBalanceFromRemoteForPayment(request).collect(
            WalletBalanceExpiryCollector(collector, useCase)
        )
    }
}
