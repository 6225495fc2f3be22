package com.telnorio.ewano.core.domain.profile

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import kotlinx.coroutines.flow.Flow

/**
 * Manages the user's saved destination bank cards.
 */
interface ProfileDestinationBankCardUseCase {

    val destinationBankCardList:Flow<*>

    /**
     * Both suspend until the profile is saved; adding takes a batch, removal a single card.
     */
    suspend fun addDestinationBankCards(cardList:List<DestinationCardEntity>)

    suspend fun removeDestinationBankCard(card:DestinationCardEntity)

}
