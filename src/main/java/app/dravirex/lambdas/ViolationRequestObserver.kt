package app.dravirex.lambdas

import app.dravirex.lambdas.ViewStateCollector as DraviRexCollector
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's request state for the fragment.
 */
class ViolationRequestObserver(private val fragment: DraviRexFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // collect suspends for as long as the flow stays active, so anything after this line waits
        // until collection ends.
        fragment.viewModel.pageStateFlow.collect(DraviRexCollector(fragment, 1))
    }
}
