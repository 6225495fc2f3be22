/*
 * Sends a response state to the view model's events, then saves the current top-up history list
 * through the profile use case, one step after the other in the same coroutine.
 */
package app.topup

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragmentVM

private suspend fun  emitAndSaveTopUpHistory(viewModel : TopUpCustomPDPAmountFragmentVM, it: ResponseState<*>){
    viewModel.events.emit(it)
    viewModel.profileTopUpUseCase.addTopUpHistory(viewModel.topUpHistoryState.value as ArrayList)
}
