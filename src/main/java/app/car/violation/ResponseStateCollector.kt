/*
 * Mirrors each emitted response state on the fragment's progress indicator: Loading shows it,
 * Success and Error hide it, and Error also passes its local exception to the fragment.
 */
package app.car.violation

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryContainerFragment
import kotlinx.coroutines.flow.FlowCollector

class ResponseStateCollector(val fragment: DraviRexLastInquiryContainerFragment) :
    FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        when (value) {
            is ResponseState.Success -> {
                fragment.setProgressVisible(false)
            }

            is ResponseState.Error -> {
                fragment.setProgressVisible(false)
                fragment.showLocalException(value.localException)
            }

            ResponseState.Loading -> fragment.setProgressVisible(true)
        }
    }
}
