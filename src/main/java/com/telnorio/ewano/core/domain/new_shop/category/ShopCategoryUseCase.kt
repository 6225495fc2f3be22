/*
 * Defines suspending lookups for shop categories: the full list, or a single entry by id.
 */
package com.telnorio.ewano.core.domain.new_shop.category

import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity

interface ShopCategoryUseCase {
    suspend fun getCategories(): List<CategoryEntity>
    /**
     * The return is nullable, so callers must handle an id with no category.
     */
    suspend fun getCategory(id: String): CategoryEntity?
}
