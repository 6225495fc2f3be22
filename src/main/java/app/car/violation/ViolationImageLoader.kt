/*
 * Fetches one violation image for the view model's current plate and collects the flow into a
 * ViolationImageStateCollector tied to the given entity and status.
 */
package app.car.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM

class ViolationImageLoader(
    private val viewModel: DraviRexLastInquiryVM,
    private val imageId: String,
    private val entity: ViolationAllDetailsEntity,
    private val status: ViolationPaymentStatus,
) {
    suspend fun load() {
        val plate = viewModel.plate?.plate
        // A missing plate does not stop the request, because the id and msisdn fall back to empty
        // strings.
        val plateId = plate?.id ?: ""
        val msisdn = plate?.msisdn ?: ""
        val flow = viewModel.violationUseCase.getDraviRexImage(
            plateId, imageId, msisdn
        )
        val callback = ViolationImageStateCollector(entity, viewModel, status)
        flow.collect(callback)
    }
}
