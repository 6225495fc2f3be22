/*
 * Collects the view model's paymentUpdates flow into a PaymentFragmentCollector with case index 0,
 * suspending until the flow ends or the caller is cancelled.
 */
package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class PaymentUpdatesCollector(private val fragment: PaymentFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {

        fragment.viewModel.paymentUpdates.collect(
            PaymentFragmentCollector(fragment = fragment, caseIndex = 0)
        )

    }
}
