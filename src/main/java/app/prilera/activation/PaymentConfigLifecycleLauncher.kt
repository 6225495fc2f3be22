package app.prilera.activation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment

// Collects the view model's event flow while the fragment's view is started
class PaymentConfigLifecycleLauncher(private val fragment: PaymentConfigurationFragment) {

    /**
     * Suspends until the view lifecycle is destroyed.
     */
    suspend operator fun invoke() {
        val owner = fragment.viewLifecycleOwner
        // Collection is cancelled when the view drops below STARTED and restarted on the next
        // start, so events are not delivered to a stopped view.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Collector kind 1 handles events, as opposed to kind 0 used for state.
            fragment.viewModel.eventFlow.collect(PaymentConfigurationCollector(fragment, 1))
        }
    }
}
