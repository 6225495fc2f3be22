/*
 * Submits a toll inquiry for the plate number, or an empty string if it is null, and hands each
 * emitted state and the toll list to a StateCollector.
 */
package app.evrinex

import cylavan.nav.StateCollector
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPVM

class SubmitTollInquiryAction(
    private val viewModel: EvriNexPLPVM,
    private val plateNumber: String?,
    private val tollList: ArrayList<*>
) {
    suspend fun invoke() {
        viewModel.evriNexUseCase.submitEvriNexInquiry(plateNumber.orEmpty())
            .collect(StateCollector(12, viewModel, tollList))
    }
}
