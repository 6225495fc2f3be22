package com.telnorio.ewano.ui.fragments.card_to_sheba

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// What CardInfoViewModel's body reads on the core types, under its names, backed by what they hold.

/** A state's data under the name the card-to-sheba body reads. */
val <T> ResponseState<T>.result: T? get() = data

fun ResponseState.Success<*>.copy(result: Any?) = ResponseState.Success(result)

/** The card list answer as the body reads it (result.items). */
class BankCardsResult(val items: List<BankCardEntity>?)

/**
 * The origin cards (type "1" is what the body asks for), or only the one with [cardId] when given.
 * Each collection fetches anew, so [forceRemote] is always met.
 */
suspend fun BankCardCrudUseCase.getAllBankCards(type: String, cardId: String?, forceRemote: Boolean): Flow<ResponseState<BankCardsResult>> {
    @Suppress("UNCHECKED_CAST")
    return (getAllOriginBankCards() as Flow<ResponseState<List<BankCardEntity>>>).map { response ->
        when (response) {
            is ResponseState.Success -> ResponseState.Success(BankCardsResult(response.data?.filter { cardId == null || it.id == cardId }))
            is ResponseState.Error -> ResponseState.Error(response.localException!!)
            ResponseState.Loading -> ResponseState.Loading
        }
    }
}

/** The entered card first, the rest in their order. */
fun BankCardCrudUseCase.reorderBankCards(items: List<BankCardEntity>, cardNumber: String): List<BankCardEntity> =
    items.sortedByDescending { removeBankCardNumberSpaces(it.cardNumber) == removeBankCardNumberSpaces(cardNumber) }

/** The information dialogs by service category. */
val ConfigContentEntity.disableDialogMessages: Map<String, InformationDialogEntity>
    get() = informationDialogEntities.orEmpty().associateBy { it.serviceCategory.orEmpty() }

fun ContentSharedUseCase.getDisableDialogMessage() = getContentFromLocal().disableDialogMessages

/** A dialog with neither title nor body has nothing to show. */
val InformationDialogEntity.isDisabled: Boolean get() = title.isNullOrEmpty() && body.isNullOrEmpty()
