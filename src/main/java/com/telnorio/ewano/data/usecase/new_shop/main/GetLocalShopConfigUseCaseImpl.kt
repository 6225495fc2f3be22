/*
 * Keeps the first locally read shop config in memory, so later calls reuse that object instead of
 * reading storage again.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopConfigEntity
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase

class GetLocalShopConfigUseCaseImpl(
    private val repository: ShopConfigRepository
) : GetLocalShopConfigUseCase {
    private var cachedShopConfig: ShopConfigEntity? = null

    override fun get(): ShopConfigEntity? {
        // A null read is not cached, so the repository is asked again on the next call until it
        // returns a config.
        return cachedShopConfig ?: repository.getShopConfigFromLocal().also {
            cachedShopConfig = it
        }
    }
}
