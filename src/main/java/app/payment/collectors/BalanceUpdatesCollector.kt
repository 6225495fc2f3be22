/*
 * Collects the view model's balanceUpdates flow into a PaymentFragmentCollector with case index 2,
 * suspending until the flow ends or the caller is cancelled.
 */
package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class BalanceUpdatesCollector(private val fragment: PaymentFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {

        fragment.viewModel.balanceUpdates.collect(
            PaymentFragmentCollector(fragment = fragment, caseIndex = 2)
        )

    }
}
