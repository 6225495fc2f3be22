/*
 * Collects car model results for a brand and hands each emitted result to updateModelOptions with
 * the view model.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun loadCarModels(viewModel: VehicleInfoViewModel, brand: String) {
    viewModel.carPriceUseCase.getCarModel(brand).collect { handleResultCallBack ->
        updateModelOptions(viewModel, handleResultCallBack)
    }
}
