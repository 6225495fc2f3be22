package app.ui.cardorigins

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM

/**
 * Update information of a card in the origins card list.
 */
internal suspend fun CardManagementOriginsFragmentVM.updateOriginBankCardFlow(bankCard: BankCardEntity) =
    bankCardCrudUseCase.updateOriginBankCard(
        UpdateOriginBankCardRequest(
            bankCard.id,
            bankCard.expireDate,
            bankCard.isDefault,
            true,
            bankCard.cardTitle
        )
    ).collect { state ->
        updateBankCardState(state)
    }
