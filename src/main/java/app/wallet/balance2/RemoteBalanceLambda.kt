/*
 * Collects the repository's in-memory-or-local balance flow through RemoteBalanceEmitter, which
 * gives each collection one fallback to the remote balance on error.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceRemoteLocalOrInMemoryUseCaseImp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RemoteBalanceLambda(private val useCase: WalletBalanceRemoteLocalOrInMemoryUseCaseImp) {
    suspend fun collect(collector: FlowCollector<ResponseState<WalletBalanceEntity>>) {
        // A new counter for each collect call limits the single remote fallback to this collection
        // instead of sharing it between collectors.
        val emitCount = Ref.IntRef()
        useCase.TAG
        // The cast is unchecked; the element types of the flow are not verified at runtime.
        val flow =
            useCase.walletBalanceAndTransactionRepository.getWalletBalanceInMemoryOrLocal() as Flow<ResponseState<WalletBalanceEntity>>
        flow.collect(RemoteBalanceEmitter(emitCount, useCase, collector))
    }
}
