/*
 * Pushes a response state, which may be null, into the view model's _events flow from a coroutine.
 */
package app.card.lossreport

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM

// region Implementation
internal suspend fun SuccessOfGalnoTiaFragmentVM.emitResponseState(state: ResponseState<*>?) {
    _events.emit(state)
}
// endregion
