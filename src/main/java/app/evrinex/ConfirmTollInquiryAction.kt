/*
 * Sends a confirmation for an existing inquiry with the balances chosen for payment, and feeds
 * each emitted state into an AddPlateEventCollector bound to the view model.
 */
package app.evrinex

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPVM

class ConfirmTollInquiryAction(
    private val viewModel: EvriNexPLPVM,
    private val inquiryId: String,
    private val balances: PaymentConfirmUsedBalances
) {
    suspend operator fun invoke() {
        viewModel.evriNexUseCase.confirmEvriNexInquiry(inquiryId, balances)
            .collect(AddPlateEventCollector(viewModel, 13))
    }
}
