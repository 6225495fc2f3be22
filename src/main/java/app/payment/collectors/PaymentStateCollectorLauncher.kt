/*
 * Collects the view model's paymentResult flow into a ResponseStateCollector.
 */
package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class PaymentStateCollectorLauncher(private val fragment: PaymentFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // There is no lifecycle gating, so the collection runs until the calling coroutine is
        // cancelled.
        fragment.viewModel.paymentResult.collect(ResponseStateCollector(fragment))

    }
}
