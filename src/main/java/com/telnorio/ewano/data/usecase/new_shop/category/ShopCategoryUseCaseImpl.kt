/*
 * Thin domain wrapper over the shop category repository: returns the full category list, or looks
 * up one category by id, returning the repository's result unchanged, null included.
 */
package com.telnorio.ewano.data.usecase.new_shop.category

import com.telnorio.ewano.core.data.repository.new_shop.category.ShopCategoryRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity
import com.telnorio.ewano.core.domain.new_shop.category.ShopCategoryUseCase

class ShopCategoryUseCaseImpl(private val repository: ShopCategoryRepository) :
    ShopCategoryUseCase {
    override suspend fun getCategories(): List<CategoryEntity> {
        return repository.getCategories()
    }

    override suspend fun getCategory(id: String): CategoryEntity? {
        return repository.getCategory(id)
    }

}
