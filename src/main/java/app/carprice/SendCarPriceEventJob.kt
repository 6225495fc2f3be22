/*
 * Publishes a car selection entry by overwriting the view model's stateFlow value.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun sendCarPriceEvent(viewModel: VehicleInfoViewModel, event: CarSelectionEntry) {
    viewModel.stateFlow.value = event
}
