/*
 * Publishes a payment response and its id to the view model: the id is stored in paymentId before
 * the pair is emitted, so anything reacting to the event can already read the matching id.
 */
package app.bill2

import kotlinx.coroutines.CoroutineScope

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragmentVM
import java.util.Objects

class PaymentEmitLambda(
    private val viewModel: ServiceBillPDPFragmentVM,
    private val result: Pair<ResponseState<*>, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.paymentId = result.second
        viewModel.mutablePaymentEvents.emit(Pair(result.first, result.second))
        Objects.toString(result.first.data)
    }
}
