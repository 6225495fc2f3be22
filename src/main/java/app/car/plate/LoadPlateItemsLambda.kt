/*
 * Fetches the plate items and collects that flow with collector tag 1 until it ends.
 */
package app.car.plate

import com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM

suspend fun LoadPlateItemsLambda(
    viewModel: AddPlateVM
) {
    viewModel.plateUseCase.getPlateItems().collect(AddPlateFlowCollector(viewModel, 1))
}
