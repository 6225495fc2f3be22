/*
 * Reads shop categories: the whole list, or one category looked up by its id.
 */
package com.telnorio.ewano.core.data.repository.new_shop.category

import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity

interface ShopCategoryRepository
{
    suspend fun getCategories(): List<CategoryEntity>
    suspend fun getCategory(id: String): CategoryEntity?
}
