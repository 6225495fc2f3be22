/*
 * Takes the shop home from the locally stored shop config and the section list from
 * DataStoreHelper.
 */
package com.telnorio.ewano.core.data.repository.new_shop.home

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopHomeEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

class ShopHomeRepositoryImpl(
    private val shopConfigRepository: ShopConfigRepository,
    private val dataStoreHelper: DataStoreHelper
) : ShopHomeRepository
{

    private val TAG = "ShopHomeRepositoryImpl"

    // Null when getShopConfigFromLocal returns null or the config has no shopHome.
    override suspend fun getHome(): ShopHomeEntity? =
        shopConfigRepository.getShopConfigFromLocal()?.shopHome

    // filterNotNull drops null entries and returns a list, possibly empty.
    override fun getShopSections(): List<ShopItem>? = dataStoreHelper.shopSections.filterNotNull()

}
