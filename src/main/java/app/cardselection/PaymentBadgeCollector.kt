/*
 * Fetches direct-debit badge data for one DirectDebitState and passes each emitted value to the
 * imported StateCollector with kind 4.
 */
package app.cardselection

import app.cardselection.StateCollector as PaymentConfirmStateCollector
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheetVM
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PaymentBadgeCollector(
    private val viewModel: PaymentConfirmBottomSheetVM,
    private val directdebitstate: DirectDebitState,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        // Each invoke calls getBadgeData again and collects the result until it completes or the
        // caller's scope is cancelled.
        viewModel.directDebitBadgeDataUseCase.getBadgeData(directdebitstate)
            .collect(PaymentConfirmStateCollector(viewModel, 4))
    }
}
