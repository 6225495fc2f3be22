package app.car.plate

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the add-plate screen's requests; [mode] says which: 0 adding a plate, 1 the saved
 * plates, 2 renaming a plate.
 */
class AddPlateFlowCollector(
    private val viewModel: AddPlateVM,
    private val mode: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> viewModel.addPlateStates.emit(value as ResponseState<String?>)
            1 -> SetPlateListLambda(viewModel, (value as List<PlateItem>).map { it.plate })
            else -> viewModel.editPlateStates.emit(value as ResponseState<String?>)
        }
    }
}
