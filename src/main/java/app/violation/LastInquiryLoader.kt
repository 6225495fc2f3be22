/*
 * Converts the selected plate's number, then collects the last inquiry for that plate's id through
 * an AddPlateEventCollector built with the view model and 8. A missing plate gives an empty id.
 */
package app.violation

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM

class LastInquiryLoader(private val viewModel: DraviRexPLPVM) {
    suspend fun load() {
        viewModel.plateUseCase.convertPlateToPlateNumber(viewModel.selectedPlate?.plate)
        viewModel.draviRexUseCase.getLastDraviRexInquiry(
            viewModel.selectedPlate?.plate?.id ?: ""
        ).collect(AddPlateEventCollector(viewModel, 8))
    }
}
