package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment

/**
 * Routes every state from stateFlowHolder into a PrivoToStateCollector.
 */
class PrivoToStateCollectLambda(private val fragment: PrivoToFragment) {
    suspend fun invoke() {
        fragment.viewModel.stateFlowHolder.collect(PrivoToStateCollector(fragment))
    }
}
