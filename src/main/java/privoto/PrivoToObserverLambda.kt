/*
 * Collects voucher state while the fragment's view is at least STARTED; collection is cancelled
 * when the view stops and restarts each time it starts again.
 */
package privoto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import kotlinx.coroutines.CoroutineScope

class PrivoToObserverLambda(private val fragment:PrivoToPDPPrePaymentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { VoucherStateCollector(fragment).collect() }
    }

}
