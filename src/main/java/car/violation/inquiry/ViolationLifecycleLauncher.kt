/*
 * Collects violation states while the fragment's view is at least STARTED, using a fresh collector
 * on each restart. launch suspends until the view is destroyed.
 */
package car.violation.inquiry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragment

class ViolationLifecycleLauncher(
    private val fragment: DraviRexAllInquiryFragment,
) {
    suspend fun launch() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ViolationStateCollector(fragment).collect()
        }
    }
}
