package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * Collects the five selection flows of the view model together for the lifetime of the scope.
 */
class VehicleInfoStateLambda(private val fragment: VehicleInfoFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val combiner = VehicleInfoCombiner(fragment)
        // Combines the five selection states and hands each result to the observer
        g9.b_2.a(
            VehicleInfoStateObserver(fragment, 0),
            f9.h0.d,
            f9.e0_2(null, combiner),
            arrayOf<f9.i>(fragment.viewModel.firstSelection, fragment.viewModel.secondSelection, fragment.viewModel.thirdSelection, fragment.viewModel.fourthSelection, fragment.viewModel.fifthSelection)
        )
    }
}
