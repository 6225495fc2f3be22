package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * Manufacturer events go to case 8 of VehicleInfoStateObserver.
 */
internal suspend fun collectManufacturerEvents(fragment: VehicleInfoFragment) {
    fragment.viewModel.manufacturerEventFlow.collect(VehicleInfoStateObserver(fragment, 8))
}
