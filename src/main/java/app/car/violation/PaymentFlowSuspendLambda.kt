/*
 * Collects the fragment's selection flow for its current violation status and passes each value to
 * a SelectedViolationsCollector in mode 0, which redraws the selection UI.
 */
package app.car.violation

import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment

class PaymentFlowSuspendLambda(
    private val fragment: LastInquiryViolationDetailsFragment
) {

    suspend fun collectSelection() {
        // When getSelectionFlow returns null, nothing is collected and the call returns at once.
        fragment.viewModel.getSelectionFlow(fragment.violationStatus)?.collect(
            SelectedViolationsCollector(fragment, 0)
        )
    }
}
