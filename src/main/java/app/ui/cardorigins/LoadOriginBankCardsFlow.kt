package app.ui.cardorigins

import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM

/**
 * Load the list of origins cards.
 */
internal suspend fun CardManagementOriginsFragmentVM.loadOriginBankCardsFlow() =
    bankCardCrudUseCase.getOriginBankCards().collect { state ->
        updateLoadState(state)
    }
