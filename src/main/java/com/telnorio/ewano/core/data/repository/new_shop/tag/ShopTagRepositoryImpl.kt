/*
 * Reads shop tags out of the locally stored shop config. Each method fetches the config again
 * rather than caching it, and absent data becomes an empty list or null.
 */
package com.telnorio.ewano.core.data.repository.new_shop.tag

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity

class ShopTagRepositoryImpl(
    private val shopConfigRepository: ShopConfigRepository
) : ShopTagRepository {

    private val TAG = ShopTagRepositoryImpl::class.java.simpleName

    override suspend fun getTags(): List<TagEntity> {
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()
        // A null config or null tags list falls through to the empty list below.
        shopConfig?.tags?.let { return it }
        return emptyList()
    }

    override suspend fun getTag(id: String): TagEntity? {
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()
        // The first tag with an equal id wins when ids repeat; null when nothing matches.
        return shopConfig?.tags?.firstOrNull { it.id == id }
    }

}
