/*
 * Sets the transfer confirmation view model's transferState to Resume, the opposite of
 * PauseTransferLambda's Pause.
 */
package app.cardselection

import app.credit.edit.LifecycleState as PauseResumeState
import com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM

class ResumeTransferLambda(private val viewModel: TransferConfirmationBottomSheetVM) {
    fun run() {
        viewModel.transferState.value = PauseResumeState.Resume
    }
}
