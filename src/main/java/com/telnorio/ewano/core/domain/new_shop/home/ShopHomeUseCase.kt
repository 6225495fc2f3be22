/*
 * Declares home data for the shop: a suspending fetch of the home entity, which may be null, and a
 * list of shop sections.
 */
package com.telnorio.ewano.core.domain.new_shop.home

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopHomeEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

interface ShopHomeUseCase {
    /**
     * The other method, getShopSections, is not suspending, so code outside a coroutine can call
     * it.
     */
    suspend fun getHome(): ShopHomeEntity?
    fun getShopSections(): List<ShopItem>
}
