/*
 * Pushes a response state into the view model's loadStateFlow, which is separate from stateFlow.
 */
package app.ui.cardorigins

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM

internal suspend fun CardManagementOriginsFragmentVM.emitOriginCardsLoadFlow(state: ResponseState<*>) {
    loadStateFlow.emit(state)
}
