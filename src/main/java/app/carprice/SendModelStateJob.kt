/*
 * Publishes a model validation result by overwriting the view model's modelState value.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun sendModelState(viewModel: VehicleInfoViewModel, value: FieldValidationResult) {
    viewModel.modelState.value = value
}
