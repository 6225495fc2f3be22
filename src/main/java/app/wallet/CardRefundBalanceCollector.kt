/*
 * Stores the state's Long data as minRefundAmount, or 0 when data is null, then forwards the state
 * on amountEvents.
 */
package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM

suspend fun cardRefundBalanceCollector(value: ResponseState<*>, vm: CardRefundFragmentVM) {
    var amount: Long = if (value.data !=null) value.data as Long else 0L
    vm.minRefundAmount = amount
    vm.amountEvents.emit(value)
}
