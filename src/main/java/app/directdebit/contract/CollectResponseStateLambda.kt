package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

/**
 * Collects the view model's request state flow with a [ResponseStateCollector].
 */
class CollectResponseStateLambda(private val fragment: ManageVellaRelFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            val flow = viewModel.nullableFlow
            val collector = ResponseStateCollector(this)

            // collect suspends for the life of the flow, so this call never returns while the flow
            // keeps emitting.
            flow.collect(
                collector)
        }
    }
}
