/*
 * Replaces the view model's plates value with the given list in one assignment.
 */
package app.car.plate

import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM

suspend fun SetPlateListLambda(
    viewModel: AddPlateVM,
    newPlates: List<Plate>
) {

    viewModel.plates.value = newPlates
}
