/*
 * Serves the shop configuration straight from DataStoreHelper, with no network call involved.
 */
package com.telnorio.ewano.core.data.repository.shop

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopConfigEntity

class ShopConfigRepositoryImpl(
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), ShopConfigRepository {

    /**
     * The store's value is returned unchanged, so callers must handle a null result.
     */
    override fun getShopConfigFromLocal(): ShopConfigEntity? {
        return dataStoreHelper.shopConfigOrNull
    }
}
