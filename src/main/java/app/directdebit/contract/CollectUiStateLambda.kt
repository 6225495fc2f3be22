package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

/**
 * Collects the view model's pending state flow with a [VellaRelUiStateCollector].
 */
class CollectUiStateLambda(private val fragment: ManageVellaRelFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            val flow = viewModel.pendingFlow
            val collector = VellaRelUiStateCollector(this)

            // collect suspends until the flow completes, so code placed after it does not run
            // while updates arrive.
            flow.collect(
                collector)
        }
    }
}
