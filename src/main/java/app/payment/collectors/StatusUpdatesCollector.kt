/*
 * Collects the view model's statusUpdates flow into a PaymentFragmentCollector with case index 4,
 * suspending until the flow ends or the caller is cancelled.
 */
package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class StatusUpdatesCollector(private val fragment: PaymentFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {

        fragment.viewModel.statusUpdates.collect(
            PaymentFragmentCollector(fragment = fragment, caseIndex = 4)
        )

    }
}
