/*
 * Collects the view model's walletUpdates flow into a PaymentFragmentCollector with case index 3,
 * but only while the fragment's own lifecycle is at least STARTED.
 */
package app.payment.collectors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class PaymentStartedLauncher(private val fragment: PaymentFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {

        // repeatOnLifecycle cancels the collection when the fragment's own lifecycle falls below
        // STARTED and restarts it on return, suspending until DESTROYED.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.walletUpdates.collect(
                PaymentFragmentCollector(fragment = fragment, caseIndex = 3)
            )
        }

    }
}
