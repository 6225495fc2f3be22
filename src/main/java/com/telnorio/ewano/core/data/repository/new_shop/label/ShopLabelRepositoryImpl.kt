/*
 * Reads shop labels out of the locally stored shop config. Both lookups fetch the config anew on
 * each call, so neither depends on the other or on call order.
 */
package com.telnorio.ewano.core.data.repository.new_shop.label

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.LabelEntity

class ShopLabelRepositoryImpl(
    private val shopConfigRepository: ShopConfigRepository
) : ShopLabelRepository {

    private val TAG = ShopLabelRepositoryImpl::class.java.simpleName
    /**
     * Returns the first label whose id equals the argument, so with duplicate ids only the
     * earliest wins; null if the config, its labels or a match is missing.
     */
    override suspend fun getLabel(id: String): LabelEntity? {
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()
        return shopConfig?.labels?.firstOrNull { it.id == id }
    }

    override suspend fun getLabels(): List<LabelEntity> {
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()
        // A null config or null labels list yields the empty list below.
        shopConfig?.labels?.let { return it }
        return emptyList()
    }

}
