/*
 * Reads the shop home content and its sections, either of which may be null.
 */
package com.telnorio.ewano.core.data.repository.new_shop.home

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopHomeEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

interface ShopHomeRepository
{
    suspend fun getHome(): ShopHomeEntity?
    fun getShopSections(): List<ShopItem>?
}
