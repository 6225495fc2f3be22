/*
 * Suspends while collecting the fragment view model's events into a ResponseStateCollector for
 * that fragment.
 */
package app.car.violation

import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryContainerFragment

class InquiryStateObserver(
    private val fragment: DraviRexLastInquiryContainerFragment
) {

    suspend fun observe() {
        val viewModel = fragment.viewModel
        viewModel.events.collect(ResponseStateCollector(fragment))
    }
}
