/*
 * Runs the service-bill screen's state collector inside repeatOnLifecycle, so it starts each time
 * the view reaches STARTED, is cancelled below it, and the call suspends until the view is
 * destroyed.
 */
package app.bill2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment
import kotlinx.coroutines.CoroutineScope

class CollectStateLambda(
    private val fragment: ServiceBillPDPFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            app.bill2.ServiceBillPdpStateCollector(fragment).collect()
        }
    }
}
