/*
 * Emits the given response state into the view model's unblockEvents flow and suspends until that
 * emit returns.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

suspend fun ViewModelStateEmitterP(
    state: ResponseState<Any>,
    viewModel: EwanoCardManagementVM
) {
    viewModel.unblockEvents.emit(state)
    viewModel.tag
    state.toString()
}
