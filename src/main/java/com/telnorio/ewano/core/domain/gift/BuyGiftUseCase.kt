package com.telnorio.ewano.core.domain.gift

import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq
import kotlinx.coroutines.flow.Flow

/**
 * All gift purchase steps suspend and return the result type Flow.
 */
interface BuyGiftUseCase {
    suspend fun buyGift(id: String):Flow<*>
    suspend fun submitOrderId(orderSubmitGiftReq: OrderSubmitGiftReq):Flow<*>
    suspend fun getGiftOrder(id:String):Flow<*>
}
