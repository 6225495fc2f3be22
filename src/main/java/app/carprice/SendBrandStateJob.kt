/*
 * Publishes a brand validation result by overwriting the view model's brandState value.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun sendBrandState(viewModel: VehicleInfoViewModel, value: FieldValidationResult) {
    viewModel.brandState.value = value
}
