package com.telnorio.ewano.core.domain.gift

import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq
import kotlinx.coroutines.flow.Flow as i

/**
 * All gift purchase steps suspend and return the result type i.
 */
interface BuyGiftUseCase {
    suspend fun buyGift(id: String):i<*>
    suspend fun submitOrderId(orderSubmitGiftReq: OrderSubmitGiftReq):i<*>
    suspend fun getGiftOrder(id:String):i<*>
}
