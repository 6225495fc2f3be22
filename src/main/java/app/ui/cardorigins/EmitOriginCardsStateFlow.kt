/*
 * Pushes a response state into the view model's stateFlow, which is separate from loadStateFlow.
 */
package app.ui.cardorigins

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM

internal suspend fun CardManagementOriginsFragmentVM.emitOriginCardsStateFlow(state: ResponseState<*>) {
    stateFlow.emit(state)
}
