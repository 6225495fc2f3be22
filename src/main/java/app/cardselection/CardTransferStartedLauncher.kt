/*
 * Runs cardTransferCollectLambda whenever the sheet's view lifecycle reaches STARTED, cancels that
 * block when the view drops below STARTED, and runs it again on the next start.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH

internal class CardTransferStartedLauncher(
    private val sheet: CardTransferPDPConfirmationBSH,
) {
    suspend operator fun invoke() {
        sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            cardTransferCollectLambda(sheet)
        }
    }
}
