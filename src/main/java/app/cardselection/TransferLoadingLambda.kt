/*
 * Emits the current response state to timerFlow first and then sets Loading, so timerFlow gets the
 * state from before Loading.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM

class TransferLoadingLambda(private val viewModel: TransferConfirmationBottomSheetVM) {
    suspend fun run() {
        viewModel.timerFlow.emit(viewModel.responseState.value)
        viewModel.responseState.value = ResponseState.Loading
    }
}
