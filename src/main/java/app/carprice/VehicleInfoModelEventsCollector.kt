package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * Model events go to case 9 of VehicleInfoStateObserver.
 */
internal suspend fun collectModelEvents(fragment: VehicleInfoFragment) {
    fragment.viewModel.modelEventFlow.collect(VehicleInfoStateObserver(fragment, 9))
}
