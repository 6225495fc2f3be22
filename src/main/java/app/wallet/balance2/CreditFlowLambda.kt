/*
 * Collects the wallet repository's credit flow into the caller's collector through a
 * DelegatingCollector built with the use case; collect suspends until that credit flow completes.
 */
package app.wallet.balance2

import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector as DelegatingCollector
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class CreditFlowLambda(private val useCase: WalletBalanceUseCaseImpl) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        useCase.TAG
        val source =
            useCase.walletRepository.getCredit()
        source.collect(DelegatingCollector(7, useCase, collector))
    }
}
