/*
 * Reads the last stored inquiry from the local source and hands every emission to an
 * InquiryCollector bound to the same view model.
 */
package app.car.violation

import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM
import kotlinx.coroutines.flow.Flow

/**
 * Loads latest inquiry and drives tab state from Flow emissions.
 */
class InquiryLoader(
    private val viewModel: DraviRexLastInquiryVM,
) {
    suspend fun load() {
        val plate = viewModel.plate?.plate
        val plateNumber = viewModel.plateUseCase.convertPlateToPlateNumber(plate)
        val flow = viewModel.violationUseCase.getLastDraviRexInquiryFromLocal() as Flow<LatestViolationInquiryEntity?>
        // collect suspends until the flow completes, so load returns only after that.
        flow.collect(InquiryCollector(viewModel))
    }
}
