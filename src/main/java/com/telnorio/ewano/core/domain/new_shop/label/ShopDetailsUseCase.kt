/*
 * Declares a functional interface whose one method returns a Flow of ResponseState wrapping the
 * NewShop for a given shop id, so a lambda can implement it.
 */
package com.telnorio.ewano.core.domain.new_shop.label

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import kotlinx.coroutines.flow.Flow

fun interface ShopDetailsUseCase {
    fun getShopDetails(shopId: String): Flow<ResponseState<NewShop>>
}
