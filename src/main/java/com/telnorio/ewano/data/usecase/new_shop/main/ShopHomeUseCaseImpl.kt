/*
 * Passes shop home requests straight to ShopHomeRepository, with getShopSections turning a null
 * section list into an empty one so callers never receive null.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.repository.new_shop.home.ShopHomeRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopHomeEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.core.domain.new_shop.home.ShopHomeUseCase

class ShopHomeUseCaseImpl(
    private val repository: ShopHomeRepository
) : ShopHomeUseCase {

    override suspend fun getHome(): ShopHomeEntity? {
        return repository.getHome()
    }

    override fun getShopSections(): List<ShopItem> {
       return repository.getShopSections().orEmpty()
    }
}
