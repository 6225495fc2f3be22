/*
 * Reacts to request states emitted as pairs of a ResponseState and a String identifier. Loading
 * shows the progress indicator. Success hides it and starts payment with the paired identifier.
 * Error hides it and shows the local exception.
 */
package car.violation.inquiry

import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class DraviRexStateCollector(
    private val host: com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragment
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(`value`: Any) {
        val fragment = host

        // Each emitted value must be such a Pair; any other object throws ClassCastException here.
        val (responseState, identifier) = `value` as Pair<ResponseState<String>, String>
        when (responseState) {
            is ResponseState.Success -> {
                responseState.data
                fragment.toggleLoading(false)
                fragment.startPayment(identifier)
            }

            is ResponseState.Error -> {
                responseState.localException.toString()
                fragment.toggleLoading(false)
                fragment.showLocalException(responseState.localException)
            }

            ResponseState.Loading -> {
                fragment.toggleLoading(true)
            }

            else -> {}
        }
    }
}
