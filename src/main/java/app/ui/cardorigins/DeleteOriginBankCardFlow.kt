package app.ui.cardorigins

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM

/**
 * Delete a card from the origins card list.
 */
internal suspend fun CardManagementOriginsFragmentVM.deleteOriginBankCardFlow(bankCard: BankCardEntity) =
    bankCardCrudUseCase.deleteOriginBankCard(bankCard.id).collect { state ->
        updateBankCardState(state)
    }
