/*
 * Submits a new plate: builds an add request from the owner fields and the plate converted by the
 * use case, sends it, and collects the result with collector tag 0 until the flow ends.
 */
package app.car.plate

import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateRequest
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM

suspend fun AddPlateSubmitLambda(
    viewModel: AddPlateVM,
    plate: Plate,
    nationalCode: String,
    ownerName: String,
    ownerCarType: String,
    ownerCarUsageType: String,
) {

    viewModel.plateUseCase.addPlate(
        AddPlateRequest(
            nationalCode,
            viewModel.plateUseCase.convertPlateToPlateNumber(plate),
            ownerName,
            ownerCarType,
            ownerCarUsageType,

            ), false).collect(AddPlateFlowCollector(viewModel, 0))
}
