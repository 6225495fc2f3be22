/*
 * Maps each wallet balance state to its main balance amount and emits the result to the downstream
 * collector.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import kotlinx.coroutines.flow.FlowCollector

class MainBalanceMapper(private val downstream: FlowCollector<ResponseState<Long?>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked for the entity type; only the ResponseState class itself is
        // checked at runtime.
        val value = value as ResponseState<WalletBalanceEntity>
        if (value is ResponseState.Success) {
            // The amount comes from the first balance flagged main; with no data or no main
            // balance, the success carries null.
            downstream.emit(ResponseState.Success(value.data?.balances?.find { it.main }?.value))
        } else {
            // Every state that is not a success, not only errors, becomes an error holding a
            // LocalException.
            downstream.emit(ResponseState.Error(LocalException()))
        }
    }
}
