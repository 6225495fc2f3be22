/*
 * Collects the use case's in-memory-or-local wallet balance flow and passes each value through a
 * ForwardingCollector wrapped around the caller's collector.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceRemoteLocalOrInMemoryUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class BalanceCollectLambda(private val useCase: WalletBalanceRemoteLocalOrInMemoryUseCaseImp) {
    suspend fun collect(downstream: FlowCollector<ResponseState<WalletBalanceEntity>>) {
        // A new source flow is requested on every collect call, so each caller starts its own
        // collection.
        val source = useCase.getWalletBalanceInMemoryOrLocal()
        source.collect(ForwardingCollector(downstream))
    }
}
