/*
 * Collects car colour results for a brand and hands each emitted result to updateColorOptions with
 * the view model.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun loadCarColors(viewModel: VehicleInfoViewModel, brand: String) {
    viewModel.carPriceUseCase.getCarColor(brand).collect { handleResultCallBack ->
        updateColorOptions(viewModel, handleResultCallBack)
    }
}
