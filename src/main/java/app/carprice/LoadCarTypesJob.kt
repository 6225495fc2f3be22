/*
 * Collects vehicle type results for a brand and model pair and hands each emitted result to
 * updateVehicleTypeState with the view model.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun loadCarTypes(viewModel: VehicleInfoViewModel, brand: String, model: String) {
    viewModel.carPriceUseCase.getCarTypes(brand, model).collect { handleResultCallBack ->
        updateVehicleTypeState(viewModel, handleResultCallBack)
    }
}
