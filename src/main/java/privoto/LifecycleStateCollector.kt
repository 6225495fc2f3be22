/*
 * Runs order-event collection while the fragment's view is at least STARTED, cancelling it below
 * that state and restarting it on return.
 */
package privoto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment

class LifecycleStateCollector(
  val fragment: PrivoToPDPPrePaymentFragment,
) {
  suspend fun collect() {
    val lifecycleOwner = fragment.viewLifecycleOwner
    val state = Lifecycle.State.STARTED
    lifecycleOwner.repeatOnLifecycle(state) {
      OrderStateCollector(fragment).collect()
    }
  }
}
