/*
 * Streams the view model's success state into a single collector for the coroutine's lifetime.
 */
package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the violation list state into [ViolationStateCollector].
 */
class ViolationStateCollectCoroutine(
    private val fragment: DraviRexPLPFragment
) : suspend (CoroutineScope) -> Unit {
       override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled.
        fragment.viewModel.successState
            .collect(ViolationStateCollector(fragment))
    }

}
