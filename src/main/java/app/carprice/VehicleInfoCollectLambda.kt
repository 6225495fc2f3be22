/*
 * Hands each value of the view model's events flow to a VehicleInfoStateObserver built with the
 * fragment and 2, suspending while collection runs.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

class VehicleInfoCollectLambda(private val fragment: VehicleInfoFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val shared = fragment.viewModel.events
        shared.collect(VehicleInfoStateObserver(fragment, 2))
    }
}
