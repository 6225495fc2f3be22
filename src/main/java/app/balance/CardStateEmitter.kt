/*
 * Forwards one response state to the view model's contentEvents stream and suspends until the emit
 * returns.
 */
package app.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

internal class CardStateEmitter(
    private val state: ResponseState<*>,
    private val vm: CardBalanceFragmentVM,
) {
    suspend operator fun invoke() {
    vm.contentEvents.emit(state)
    }
}
