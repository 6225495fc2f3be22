/*
 * Declares an operator invoke, so an instance is called like a function to get every shop with its
 * tags.
 */
package com.telnorio.ewano.core.domain.new_shop.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags

interface GetAllShopsWithTagsUseCase {
    suspend operator fun invoke(): List<ShopWithTags>
}
