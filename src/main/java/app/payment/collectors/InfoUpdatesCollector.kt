/*
 * Collects the view model's infoUpdates flow into a PaymentFragmentCollector with case index 1,
 * suspending until the flow ends or the caller is cancelled.
 */
package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class InfoUpdatesCollector(private val fragment: PaymentFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {

        fragment.viewModel.infoUpdates.collect(
            PaymentFragmentCollector(fragment = fragment, caseIndex = 1)
        )

    }
}
