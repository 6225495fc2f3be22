/*
 * Collects year results for a brand and hands each emitted result to updateYearState with the view
 * model.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel

suspend fun loadCarYears(viewModel: VehicleInfoViewModel, brand: String) {
    viewModel.carPriceUseCase.getCarYears(brand).collect { handleResultCallBack ->
        updateYearState(viewModel, handleResultCallBack)
    }
}
