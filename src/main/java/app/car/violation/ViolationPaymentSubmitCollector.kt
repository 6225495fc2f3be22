package app.car.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * Handles the submission of a violation payment.
 *
 * Only runs while the fragment shows submitted violations. Each emitted pair holds the
 * payment status and the position of the adapter item; items whose status is
 * `SUBMITTED` are updated in the adapter.
 */
class ViolationPaymentSubmitCollector(val fragment: LastInquiryViolationDetailsFragment) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The channel is read but left open when this loop ends; a later collector can read
     * it afterwards.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.violationStatus != ViolationPaymentStatus.SUBMITTED) return

        for (pair in fragment.viewModel.paymentStatusChannel) {
                if (pair.first == ViolationPaymentStatus.SUBMITTED) {
                    // pair.second is the adapter position of the paid item.
                    fragment.adapter.markSubmitted(pair.second)
                }
            }
    }
}
