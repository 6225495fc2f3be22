/*
 * Combines the view model's five selection flows through VehicleInfoCombiner and collects the
 * result with a VehicleInfoStateObserver built with the fragment and 0.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment
import kotlinx.coroutines.flow.combine

class VehicleInfoStateLambda(private val fragment: VehicleInfoFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // combine waits until each of the five flows has emitted once, then reruns the combiner on
        // every new value from any of them.
        val combiner = VehicleInfoCombiner(fragment)
        // Combines the five selection states and hands each result to the observer
        combine(
            fragment.viewModel.firstSelection, fragment.viewModel.secondSelection, fragment.viewModel.thirdSelection, fragment.viewModel.fourthSelection, fragment.viewModel.fifthSelection,
            combiner
        ).collect(VehicleInfoStateObserver(fragment, 0))
    }
}
