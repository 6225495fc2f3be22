/*
 * Runs ServiceBillFlowCollector only while the fragment's view is at least STARTED. It restarts on
 * each return to STARTED, is cancelled when the view drops below it, and stays suspended until the
 * view is destroyed.
 */
package app.bill2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import kotlinx.coroutines.CoroutineScope

class ServiceBillStartedCollector(
    private val fragment: ServiceBillFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ServiceBillFlowCollector(fragment).collect(this)
        }
    }
}
