/*
 * While the sheet's view is at least STARTED, collects the view model's refundState with a kind-0
 * CardRefundCollector.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSH

class CardRefundObserveLauncher(
    private val sheet: CardRefundConfirmationBSH
) {
    suspend fun observe() {
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
        // again on return. observe suspends until that lifecycle is destroyed.
        sheet.viewLifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = {
                sheet.viewModel.refundState.collect(
                    CardRefundCollector(sheet, 0)
                )
            }
        )
    }
}
