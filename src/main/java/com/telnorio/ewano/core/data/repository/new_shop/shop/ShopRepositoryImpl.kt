/*
 * Answers shop queries from the locally stored shop config, fetching it once per call and picking
 * out either its shops list or its info list. getShopInfoList reads the same info field that
 * ShopInfoRepositoryImpl.getInfos reads.
 */
package com.telnorio.ewano.core.data.repository.new_shop.shop

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop

class ShopRepositoryImpl(
    private val shopConfigRepository: ShopConfigRepository
) : ShopRepository {
    private val TAG = "ShopRepository"


    /**
     * The first shop with a matching id wins; the result is null when the config, its shops list
     * or any match is absent.
     */
    override suspend fun getShop(id: String): NewShop? {
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()
        return shopConfig?.shops?.firstOrNull { it.id == id }
    }

    override suspend fun getShopInfoList(): List<InfoEntity> {
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()
        shopConfig?.info?.let { return it }
        // The fallback here is a new mutable ArrayList rather than emptyList, though callers only
        // see it as a List.
        return ArrayList()
    }

    override suspend fun getShops(): List<NewShop> {
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()
        // A null config or null shops list yields the empty list below.
        shopConfig?.shops?.let { return it }
        return emptyList()
    }
}
