package app.payment.collectors

import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

// Switches the direct debit contract to ACTIVE and collects the resulting states
class ActivateContractAction(
    private val viewModel: PaymentFragmentViewModel,
    private val id: String
) {
    suspend operator fun invoke() {
        // The request always asks for ACTIVE. Every state the flow yields, loading included, is
        // written to H in order.
        viewModel.m.changeContractStatus(
            id,
            SwitchContractStateReq("ACTIVE")
        ).collect(PaymentStateCollector(viewModel))
    }
}
