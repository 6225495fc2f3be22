/*
 * Suspending gift browsing lookups that all return Flow, and every one except the category fetch
 * takes a string id.
 */
package com.telnorio.ewano.core.domain.gift

import kotlinx.coroutines.flow.Flow

interface ShowGiftUseCase {
    suspend fun getGiftCategory():Flow<*>
    suspend fun getGiftCategoryItems(id:String):Flow<*>
    suspend fun getGiftItem(id:String):Flow<*>
    suspend fun getGiftProduct(id:String):Flow<*>
}
