/*
 * Suspends collecting the view model's firstState, handing each value to VehicleInfoStateObserver
 * with index 1.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

suspend fun VehicleInfoFragment.VehicleInfoStateCollector() {
        viewModel.firstState.collect(VehicleInfoStateObserver(this, 1))
    }
