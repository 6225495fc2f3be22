/*
 * Requests one violation's image for the selected plate and collects the resulting flow with a
 * StateCollector given 8, the violation and the view model. A missing plate id or msisdn falls
 * back to an empty string.
 */
package app.violation

import cylavan.nav.StateCollector
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM

class ViolationImageLoader(
    private val viewModel: DraviRexPLPVM,
    private val violationId: String,
    private val violation: ViolationAllDetailsEntity
) {
    suspend fun load() {
        viewModel.draviRexUseCase.getDraviRexImage(
            plateId = viewModel.selectedPlate?.plate?.id ?: "",
            violationId = violationId,
            msisdn = viewModel.selectedPlate?.plate?.msisdn ?: ""
        ).collect(StateCollector(8, violation, viewModel))
    }
}
