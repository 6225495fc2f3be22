/*
 * Casts each response state it receives to a wallet-balance state. On success it sets each balance
 * item's millisecond expiry from its expts text, then emits the updated data downstream. Every
 * other state is forwarded unchanged.
 */
package app.wallet.balance2

import android.util.Log
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class WalletBalanceExpiryCollector(
    private val upstream: FlowCollector<ResponseState<WalletBalanceEntity?>>,
    private val useCase: WalletBalanceUseCaseImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<WalletBalanceEntity?>
        when (state) {
            is ResponseState.Success -> {
                val mapCopy = state.data?.copy()
                // a successful response is expected to carry balances
                val balances = mapCopy?.balances!!
                for (item in balances) {
                    // parse item.expts if present
                    val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    // Items with no expts keep whatever exptInMil they already had.
                    item.expts?.let { expts ->
                        val d = format.parse(expts)
                        item.exptInMil = d?.time ?: 0L
                        Log.i(
                            useCase.TAG,
                            "getWalletBalanceFromRemoteForPayment: item : exptInMil : ${item.exptInMil}"
                        )
                    }
                }
                // Wraps the updated entity in a new Success rather than re-emitting the original
                // state.
                upstream.emit(ResponseState.Success(mapCopy))
            }

            else -> upstream.emit(state)
        }
    }
}
