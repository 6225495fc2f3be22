/*
 * Wraps emitting a response state into mutableTransferEvents as a suspend block, so the emit
 * happens only when the block is launched.
 */
package cardmanagement

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM
import kotlinx.coroutines.CoroutineScope

internal fun CardManagementAddUpdateFragmentVM.emitResponseState(response: ResponseState<*>): suspend CoroutineScope.() -> Unit = {
    mutableTransferEvents.emit(response)
}
