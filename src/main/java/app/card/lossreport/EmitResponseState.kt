/*
 * Pushes one stored ResponseState, of any payload type, into the view model's secondEventState
 * each time it is invoked.
 */
package app.card.lossreport

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM

class EmitResponseState(
    private val viewModel: SuccessOfGalnoTiaFragmentVM,
    private val state: ResponseState<*>
) {
    suspend operator fun invoke() {
        // The emit call suspends, so invoke must run inside a coroutine.
        viewModel.secondEventState.emit(state)
    }
}
