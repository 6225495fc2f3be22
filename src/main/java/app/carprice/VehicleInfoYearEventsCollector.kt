package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * Year events go to case 10 of VehicleInfoStateObserver.
 */
internal suspend fun collectYearEvents(fragment: VehicleInfoFragment) {
    fragment.viewModel.yearEventFlow.collect(VehicleInfoStateObserver(fragment, 10))
}
