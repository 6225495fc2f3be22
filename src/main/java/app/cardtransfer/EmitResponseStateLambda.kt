/*
 * Forwards one response state to the view model's transferResult flow, suspending until the emit
 * call returns.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

class EmitResponseStateLambda(
    private val vm: CardTransferFragmentVM,
    private val state: ResponseState<*>,
) {
    suspend operator fun invoke() {
        vm.transferResult.emit(state)
        vm.tag
        state.toString()
    }
}
