/*
 * Collects the in-memory-or-local wallet balance and passes each state through MainBalanceMapper,
 * so the caller receives ResponseState<Long?> holding the main balance amount instead of the full
 * balance entity.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceRemoteLocalOrInMemoryUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class MainBalanceFlowLambda(private val useCase: WalletBalanceRemoteLocalOrInMemoryUseCaseImp) {
    suspend fun collect(collector: FlowCollector<ResponseState<Long?>>) {
        useCase.TAG
        val flow = useCase.getWalletBalanceInMemoryOrLocal()
        flow.collect(MainBalanceMapper(collector))
    }
}
