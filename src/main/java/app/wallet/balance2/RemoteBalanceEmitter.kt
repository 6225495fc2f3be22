/*
 * Forwards balance states to the collector, except that the first error is replaced by a remote
 * balance fetch whose results reach the collector through DispatchingCollector.
 */
package app.wallet.balance2

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceRemoteLocalOrInMemoryUseCaseImp
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RemoteBalanceEmitter(
    private val emitCount: Ref.IntRef,
    private val useCase: WalletBalanceRemoteLocalOrInMemoryUseCaseImp,
    private val collector: FlowCollector<ResponseState<WalletBalanceEntity>>
) : FlowCollector<ResponseState<WalletBalanceEntity>> {
    override suspend fun emit(value: ResponseState<WalletBalanceEntity>) {
        // The first local error falls back once to the remote balance
        if (value is ResponseState.Error && emitCount.element < 1) {
            useCase.TAG
            useCase.walletBalanceAndTransactionRepository.getBalanceFromRemote(
                WalletBalanceRequestModel()
            ).collect(
                DispatchingCollector(collector, 26)
            )
            // The count increases only after the remote flow has completed, and the error that
            // triggered the fetch is never passed on.
            emitCount.element++
        } else {
            useCase.TAG
            collector.emit(value)
        }
    }
}
