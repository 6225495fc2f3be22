/*
 * Collects the view model's confirmUpdates flow into a PaymentFragmentCollector with case index 6,
 * tied to the fragment's view lifecycle rather than the fragment's own lifecycle.
 */
package app.payment.collectors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class ViewLifecycleConfirmCollectorLauncher(private val fragment: PaymentFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {

        // Reading viewLifecycleOwner requires a created view; collection stops below STARTED and
        // restarts on return.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.confirmUpdates.collect(
                PaymentFragmentCollector(fragment = fragment, caseIndex = 6)
            )
        }

    }
}
