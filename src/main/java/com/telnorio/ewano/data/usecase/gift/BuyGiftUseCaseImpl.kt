/*
 * Forwards gift buying, order lookup and order-id submission to GiftRepository and returns each
 * repository flow unchanged, adding no mapping, error handling or state of its own.
 */
package com.telnorio.ewano.data.usecase.gift

import com.telnorio.ewano.core.data.repository.gift.GiftRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq
import com.telnorio.ewano.core.domain.gift.BuyGiftUseCase

import kotlinx.coroutines.flow.Flow

class BuyGiftUseCaseImpl(private val giftRepository: GiftRepository) : BuyGiftUseCase {
    private val TAG = BuyGiftUseCaseImpl::class.java.name

    /**
     * Both calls take the same id parameter.
     */
    override suspend fun buyGift(id: String): Flow<*> {
        return giftRepository.buyGift(id)
    }

    override suspend fun getGiftOrder(id: String): Flow<*> {
        return giftRepository.getGiftOrder(id)
    }

    /**
     * The request object is handed over as is, with nothing checked here.
     */
    override suspend fun submitOrderId(orderSubmitGiftReq: OrderSubmitGiftReq): Flow<*> {
        return giftRepository.submitOrderId(orderSubmitGiftReq)
    }
}
