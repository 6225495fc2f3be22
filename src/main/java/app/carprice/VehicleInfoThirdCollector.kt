/*
 * Suspends collecting the view model's fourthState, handing each value to VehicleInfoStateObserver
 * with index 4.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

suspend fun VehicleInfoFragment.VehicleInfoThirdCollector() {
        viewModel.fourthState.collect(VehicleInfoStateObserver(this, 4))
    }
