/*
 * Suspends collecting the view model's fifthState, handing each value to VehicleInfoStateObserver
 * with index 5.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

suspend fun VehicleInfoFragment.VehicleInfoFourthCollector() {
        viewModel.fifthState.collect(VehicleInfoStateObserver(this, 5))
    }
