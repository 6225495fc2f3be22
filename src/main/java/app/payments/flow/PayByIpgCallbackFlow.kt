/*
 * Reads the result of an IPG payment from a deep link and emits it as Success or Error, carrying
 * the payment id either way.
 */
package app.payments.flow

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.payments.PayByIpgUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

/** Pay by IPG callback */
class PayByIpgCallbackFlow(
    private val useCase: PayByIpgUseCaseImp,
    private val deepLink: String
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Other links emit nothing.
        if (deepLink.startsWith("exampleapp://app/payment/")) {
            // The deep link carries the payment id and the verification flag as query parameters
            val paymentId =
                deepLink.substringAfter("paymentId=").substringBefore("&")
            // For a query of paymentId=42&verified=true, the id is 42 and Success follows. Without
            // verified=true anywhere in the link, Error carries the same id.
            if (deepLink.contains("verified=true")) {
                collector.emit(ResponseState.Success(paymentId))
            } else {
                collector.emit(
                    ResponseState.Error(LocalException(), paymentId)
                )
            }
        }
    }
}
