/*
 * Overwrites the view model's mutableStatus value with the held response state; unlike the
 * emitter, this call does not suspend.
 */
package card.style.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM

class ResponseStateSetter(private val vm: CardIssuanceStyleVM, private val state: ResponseState<*>) {
    operator fun invoke() {
        vm.mutableStatus.value = state
    }
}
