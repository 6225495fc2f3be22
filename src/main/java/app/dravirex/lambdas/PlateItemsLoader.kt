/*
 * Loads saved plate items, storing a copy in the view model and emitting them on pageState.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM

suspend fun loadPlateItems(viewModel: CarServiceVM) {
    viewModel.plateUseCase.getPlateItems().collect(CarServiceCollector(viewModel, 3))
}
