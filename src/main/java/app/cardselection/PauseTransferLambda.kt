/*
 * Sets the transfer confirmation view model's transferState to Pause. ResumeTransferLambda sets
 * the matching Resume.
 */
package app.cardselection

import app.credit.edit.LifecycleState as PauseResumeState
import com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM

class PauseTransferLambda(private val viewModel: TransferConfirmationBottomSheetVM) {
    fun run() {
        viewModel.transferState.value = PauseResumeState.Pause
    }
}
