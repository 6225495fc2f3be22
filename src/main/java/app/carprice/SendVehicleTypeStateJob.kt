/*
 * Publishes a vehicle type validation result by overwriting the view model's vehicleTypeState
 * value.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun sendVehicleTypeState(viewModel: VehicleInfoViewModel, value: FieldValidationResult) {
    viewModel.vehicleTypeState.value = value
}
