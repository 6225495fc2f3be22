package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment

// Collects the view model's state flow into the fragment
class PaymentConfigEventCollector(private val fragment: PaymentConfigurationFragment) {

    /**
     * Suspends for as long as the state flow is collected, so it runs until the calling coroutine
     * is cancelled; collector kind 0 handles state values.
     */
    suspend operator fun invoke() {
        fragment.viewModel.stateFlow.collect(PaymentConfigurationCollector(fragment, 0))
    }
}
