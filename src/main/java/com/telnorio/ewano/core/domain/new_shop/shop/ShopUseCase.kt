/*
 * Declares shop data access: suspending fetches of all shops, the info list, one shop by id, and
 * all balance ids, plus a synchronous helper that reads balance ids from given shops.
 */
package com.telnorio.ewano.core.domain.new_shop.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

interface ShopUseCase{
    suspend fun getShops(): List<NewShop>
    suspend fun getShopInfoList(): List<InfoEntity>
    suspend fun getShop(id : String): NewShop?
    fun providedBalancesIdFromShops(shops: List<NewShop>): Set<String>
    suspend fun allShopBalances(): Set<String>
}
