/*
 * Emits responseState into the view model's mutableDestinationEvents, suspending while that emit
 * call suspends.
 */
package cardmanagement

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM

suspend fun emitProfileResponseStateSuspend(viewModel: CardManagementAddUpdateFragmentVM, responseState: ResponseState<*>) {
    viewModel.mutableDestinationEvents.emit(responseState)
}
