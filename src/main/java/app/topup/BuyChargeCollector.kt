/*
 * Runs the card charge purchase for the top-up view model and relays every state the purchase flow
 * emits to the view model's submit event channel.
 */
package app.topup

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM

class BuyChargeCollector(

    private val viewModel: TopUpFragmentVM,
    private val request: SubmitCardChargeRequest,
    private val usedBalances: ArrayList<String>
) {
    /**
     * Suspends until the purchase flow completes, emitting each state in arrival order.
     */
    suspend fun collect() {
        viewModel.chargeUseCase.buyCharge(
            request,
            PaymentConfirmUsedBalances(
                usedBalances
            )
        ).collect {
            viewModel.submitEventChannel.emit(it)
        }
    }
}
