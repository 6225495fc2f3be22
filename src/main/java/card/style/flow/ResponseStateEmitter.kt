/*
 * Sends the held response state to the view model's mutableEvents through a suspending emit on
 * each invocation.
 */
package card.style.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM

class ResponseStateEmitter(private val vm: CardIssuanceStyleVM, private val state: ResponseState<*>) {
    suspend operator fun invoke() = vm.mutableEvents.emit(state)
}
