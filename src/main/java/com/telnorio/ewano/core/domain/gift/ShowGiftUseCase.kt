package com.telnorio.ewano.core.domain.gift

import kotlinx.coroutines.flow.Flow as i

/**
 * Each lookup after the category list is keyed by a string id.
 */
interface ShowGiftUseCase {
    suspend fun getGiftCategory():i<*>
    suspend fun getGiftCategoryItems(id:String):i<*>
    suspend fun getGiftItem(id:String):i<*>
    suspend fun getGiftProduct(id:String):i<*>
}
