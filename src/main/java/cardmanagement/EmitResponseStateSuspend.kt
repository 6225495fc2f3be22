/*
 * Emits responseState into the view model's mutableOriginEvents, suspending while that emit call
 * suspends.
 */
package cardmanagement

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM

suspend fun emitResponseStateSuspend(viewModel: CardManagementAddUpdateFragmentVM, responseState: ResponseState<*>) {
    viewModel.mutableOriginEvents.emit(responseState)
}
