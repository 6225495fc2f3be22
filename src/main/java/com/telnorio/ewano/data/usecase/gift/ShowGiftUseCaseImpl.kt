/*
 * Exposes the gift catalogue reads (categories, the items of one category, a single item and a
 * product) by delegating each call to GiftRepository and returning its flow unchanged.
 */
package com.telnorio.ewano.data.usecase.gift

import com.telnorio.ewano.core.data.repository.gift.GiftRepository
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.domain.gift.ShowGiftUseCase

import kotlinx.coroutines.flow.Flow

class ShowGiftUseCaseImpl(private val giftRepository: GiftRepository) : ShowGiftUseCase {
    private val TAG = GiftRepositoryImpl::class.java.name

    override suspend fun getGiftCategory(): Flow<*> {
        return giftRepository.getGiftCategory()
    }

    /**
     * The category id is not checked here, so an empty id reaches the repository as it is.
     */
    override suspend fun getGiftCategoryItems(id: String): Flow<*> {
        return giftRepository.getGiftCategoryItems(id)
    }

    override suspend fun getGiftItem(id: String): Flow<*> {
        return giftRepository.getGiftItem(id)
    }

    /**
     * Returns the product flow of the repository.
     */
    override suspend fun getGiftProduct(id: String): Flow<*> {
        return giftRepository.getGiftProduct(id)
    }
}
