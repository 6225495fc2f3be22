/*
 * Suspends collecting the view model's thirdState, handing each value to VehicleInfoStateObserver
 * with index 3.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

suspend fun VehicleInfoFragment.VehicleInfoSecondCollector() {
        viewModel.thirdState.collect(VehicleInfoStateObserver(this, 3))
    }
