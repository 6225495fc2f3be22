/*
 * Forwards a response state from a coroutine to the events flow of the registration container view
 * model.
 */
package card.issuance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerVM

internal suspend fun emitResponseState(viewModelCardRegistrationContainerVM: CardRegistrationContainerVM, value: ResponseState<*>) {
    viewModelCardRegistrationContainerVM.events.emit(value)
}
