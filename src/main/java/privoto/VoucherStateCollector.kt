/*
 * Forwards each view model result to the mode 1 collector, which handles the gift purchase.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment

class VoucherStateCollector(
  val fragment: PrivoToPDPPrePaymentFragment,
) {
  suspend fun collect() {
    fragment.viewModel.results.collect(PrivoToPDPPrePaymentCollector(fragment, 1))
  }
}
