/*
 * Forwards each view model event to the mode 0 collector, which handles order creation.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment

class OrderStateCollector(
  val fragment: PrivoToPDPPrePaymentFragment,
) {
  suspend fun collect() {
    fragment.viewModel.events.collect(PrivoToPDPPrePaymentCollector(fragment, 0))
  }
}
