package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

/**
 * Suspends until the flow completes; the handler is case 6 of the shared
 * VehicleInfoStateObserver.
 */
internal suspend fun collectUiState(fragment: VehicleInfoFragment) {
    fragment.viewModel.uiState.collect(VehicleInfoStateObserver(fragment, 6))
}
