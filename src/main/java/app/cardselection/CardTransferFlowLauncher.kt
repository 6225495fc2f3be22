/*
 * Runs CardTransferFlowCollector only while the sheet's view lifecycle is at least STARTED;
 * repeatOnLifecycle cancels the collection on stop and starts a fresh one on each start.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH

internal class CardTransferFlowLauncher(
    private val sheet: CardTransferPDPConfirmationBSH,
) {
    suspend operator fun invoke() {
        sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CardTransferFlowCollector(sheet).invoke()
        }
    }
}
