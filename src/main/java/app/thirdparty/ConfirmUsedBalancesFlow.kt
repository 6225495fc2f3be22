/*
 * Sends an order id and its used balances through the use case's thirdPartyRepository, and
 * collects the resulting flow with a ForwardingCollector that is given the use case and the
 * caller's collector.
 */
package app.thirdparty

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector
import com.telnorio.ewano.data.usecase.thirdParty.ThirdPartyUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ConfirmUsedBalancesFlow(
    private val useCase: ThirdPartyUseCaseImpl,
    private val orderId: String,
    private val balances: PaymentConfirmUsedBalances
) {
    suspend fun collect(collector: FlowCollector<ResponseState<*>>) {
        useCase.TAG
        useCase.thirdPartyRepository.sendOrderIdAndBalances(orderId, balances)
            .collect(ForwardingCollector(2, useCase, collector))
    }
}
