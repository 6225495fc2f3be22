/*
 * Sends an update carrying the plate string for the given id and collects the result flow with
 * collector tag 2 until it completes.
 */
package app.car.plate

import com.telnorio.ewano.core.data.source.remote.apiModel.car.UpdatePlateRequest
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM

suspend fun UpdatePlateLambda(
    plate: String,
    viewModel: AddPlateVM,
    id: String,
) {
    viewModel.plateUseCase.updatePlate(
        UpdatePlateRequest(plate), id, false).collect(AddPlateFlowCollector(viewModel, 2))

}
