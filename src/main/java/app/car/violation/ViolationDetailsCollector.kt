/*
 * Collects the view model's violation details into an image collector for the fragment until the
 * flow ends or the coroutine is cancelled; the scope is unused.
 */
package app.car.violation

import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import kotlinx.coroutines.CoroutineScope

class ViolationDetailsCollector(val fragment: LastInquiryViolationDetailsFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.violationDetailsFlow
            .collect(ViolationImageCollector(fragment))
    }
}
