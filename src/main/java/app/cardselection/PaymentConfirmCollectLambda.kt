/*
 * Passes every state from the payment confirm view model's state flow, together with the same
 * items list, to the sheet's handlePaymentState until collection stops.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import kotlinx.coroutines.CoroutineScope

class PaymentConfirmCollectLambda(
    private val sheet: PaymentConfirmBottomSheet,
    private val items: ArrayList<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sheet.viewModel.stateFlow.collect { state ->
            sheet.handlePaymentState(state, items)
        }
    }
}
