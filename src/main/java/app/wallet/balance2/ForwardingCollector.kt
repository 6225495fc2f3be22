package app.wallet.balance2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each wallet balance state of an untyped upstream flow on to [downstream] unchanged.
 */
class ForwardingCollector(private val downstream: FlowCollector<ResponseState<WalletBalanceEntity>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as ResponseState<WalletBalanceEntity>)
    }
}
