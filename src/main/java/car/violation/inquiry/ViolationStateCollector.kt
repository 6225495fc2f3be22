package car.violation.inquiry

import com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragment

/**
 * Feeds every violations state emitted by the fragment's view model into a
 * DraviRexStateCollector.
 */
class ViolationStateCollector(
    private val fragment: DraviRexAllInquiryFragment,
) {
    // Collecting the state flow never completes normally; it runs until cancelled.
    suspend fun collect() {
        fragment.viewModel.violations.collect(DraviRexStateCollector(fragment))
    }
}
