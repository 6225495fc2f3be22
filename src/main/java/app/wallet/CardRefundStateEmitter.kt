/*
 * Publishes a response state on the view model's error event flow, then stamps focusOnCard with
 * the current epoch milliseconds.
 */
package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM

class CardRefundStateEmitter(
    private val state: ResponseState<*>,
    private val viewModel: CardRefundFragmentVM
) {

    suspend fun invoke() {
        viewModel.errorEventFlow.emit(state)
        viewModel.focusOnCard = System.currentTimeMillis()
    }
}
