/*
 * Declares a suspending step that turns a caller-supplied list of NewShop into ShopWithTags
 * values, unlike the no-argument invoke of GetAllShopsWithTagsUseCase.
 */
package com.telnorio.ewano.core.domain.new_shop.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags

interface GetShopWithTagsUseCase {
    suspend fun buildShopsWithTags(shops: List<NewShop>): List<ShopWithTags>
}
