/*
 * invoke returns categories through the useCase() syntax, and getAllActiveCategories returns a
 * separate list of active categories.
 */
package com.telnorio.ewano.core.domain.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity

interface GetShopCategoryUseCase {
    operator fun invoke(): List<CategoryEntity>
    fun getAllActiveCategories(): List<CategoryEntity>
}
