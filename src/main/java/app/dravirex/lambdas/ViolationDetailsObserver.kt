package app.dravirex.lambdas

import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's violation details state into [ViolationStateCollector].
 */
class ViolationDetailsObserver(private val fragment: DraviRexFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // Each call builds a new collector, and collecting suspends until the details flow
        // completes or is cancelled.
        fragment.viewModel.detailsState.collect(ViolationStateCollector(fragment))
    }
}
