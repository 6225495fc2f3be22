/*
 * Declares suspending filtering of shops by a ShopFilter, with results either as plain NewShop
 * values or paired with their tags.
 */
package com.telnorio.ewano.core.domain.new_shop.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopFilter
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags

interface FilterShopsUseCase {
    suspend fun filter(filter: ShopFilter): List<NewShop>

    /**
     * Takes the same ShopFilter as filter but yields ShopWithTags values instead of bare shops.
     */
    suspend fun getFilteredShopsWithTags(filter: ShopFilter): List<ShopWithTags>
}
