package app.dravirex.lambdas

import app.paging.loaders.MultiCaseCollector
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM
import kotlinx.coroutines.CoroutineScope

/**
 * The mode is passed to the collector, which decides how the deletion result is handled.
 */
suspend fun deletePlate(viewModel: CarServiceVM, plateId: String, mode: Int) {
    viewModel.plateUseCase.deletePlate(plateId, false)
        .collect(MultiCaseCollector(mode, plateId, viewModel))
}

/**
 * [deletePlate] as a coroutine body, for launching from a dialog's callback; [position] is the
 * plate's row, which the removal result carries back (negative when no row is to be animated).
 */
class PlateDeleter(
    private val viewModel: CarServiceVM,
    private val plateId: String,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deletePlate(viewModel, plateId, position)
}
