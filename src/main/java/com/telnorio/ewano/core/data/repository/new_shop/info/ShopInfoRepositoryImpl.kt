/*
 * Serves shop info entries from the locally stored shop config, which is fetched again on every
 * call and not cached here.
 */
package com.telnorio.ewano.core.data.repository.new_shop.info

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity

class ShopInfoRepositoryImpl(
    private val shopConfigRepository: ShopConfigRepository
) : ShopInfoRepository {
    private val TAG = ShopInfoRepositoryImpl::class.java.simpleName

    override suspend fun getInfos(): List<InfoEntity> {
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()
        // A missing config and a null info list both fall through to the empty list below; an
        // empty info list is returned as is.
        shopConfig?.info?.let { return it }
        return emptyList()
    }

}
