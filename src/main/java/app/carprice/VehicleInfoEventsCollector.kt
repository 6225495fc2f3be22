package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * Suspends while collecting events, handled by case 7 of VehicleInfoStateObserver.
 */
internal suspend fun collectEvents(fragment: VehicleInfoFragment) {
    fragment.viewModel.events.collect(VehicleInfoStateObserver(fragment, 7))
}
