package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of a refund cash-out (kind 0: by saved card id, 1: to a destination card number)
 * to the refund sheet's view model.
 */
class CreditManagementNavigation(private val viewModel: CardRefundConfirmationBSHVM, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cash-out use case flows are Flow<*>; each value they emit is a ResponseState.
        viewModel.refundState.emit(value as ResponseState<*>)
    }
}
