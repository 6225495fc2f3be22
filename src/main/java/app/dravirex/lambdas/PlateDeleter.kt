package app.dravirex.lambdas

import app.paging.loaders.MultiCaseCollector
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM

/**
 * The mode is passed to the collector, which decides how the deletion result is handled.
 */
suspend fun deletePlate(viewModel: CarServiceVM, plateId: String, mode: Int) {
    viewModel.plateUseCase.deletePlate(plateId, false)
        .collect(MultiCaseCollector(mode, plateId, viewModel))
}
