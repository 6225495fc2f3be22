/*
 * Declares suspending access to the shop list, a single shop by id, and the shop info entries.
 */
package com.telnorio.ewano.core.data.repository.new_shop.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

interface ShopRepository {

    suspend fun getShops(): List<NewShop>

    suspend fun getShop(id: String): NewShop?

    suspend fun getShopInfoList(): List<InfoEntity>

}
