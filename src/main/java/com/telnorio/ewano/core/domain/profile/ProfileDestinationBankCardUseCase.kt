package com.telnorio.ewano.core.domain.profile

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import kotlinx.coroutines.flow.Flow

/**
 * Manages the user's saved destination bank cards.
 */
interface ProfileDestinationBankCardUseCase {

    val destinationBankCardList:Flow<*>

    /**
     * Adding is suspending and takes a batch, while removal is synchronous and single-card.
     */
    suspend fun addDestinationBankCards(cardList:List<DestinationCardEntity>)

    fun removeDestinationBankCard(card:DestinationCardEntity)

}
