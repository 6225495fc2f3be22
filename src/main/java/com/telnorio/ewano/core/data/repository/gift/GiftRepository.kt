/*
 * Contract for the gift catalogue and for ordering. It covers categories, category items, single
 * items, products, order submission, order lookup and purchase. Each result comes back as a flow
 * of untyped values.
 */
package com.telnorio.ewano.core.data.repository.gift

import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq
import kotlinx.coroutines.flow.Flow

interface GiftRepository {
    suspend fun getGiftCategory(): Flow<Any?>
    suspend fun getGiftCategoryItems(id: String): Flow<Any?>
    suspend fun getGiftItem(id: String): Flow<Any?>
    suspend fun getGiftProduct(id: String): Flow<Any?>
    suspend fun submitOrderId(orderSubmitGiftReq: OrderSubmitGiftReq): Flow<Any?>
    suspend fun getGiftOrder(id: String): Flow<Any?>
    suspend fun buyGift(id: String): Flow<Any?>
}
