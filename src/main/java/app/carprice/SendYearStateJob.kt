/*
 * Publishes a year validation result by overwriting the view model's yearState value.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun sendYearState(viewModel: VehicleInfoViewModel, value: FieldValidationResult) {
    viewModel.yearState.value = value
}
