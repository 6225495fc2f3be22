/*
 * Serves categories from the locally stored shop config, which is read afresh on each call.
 */
package com.telnorio.ewano.core.data.repository.new_shop.category

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity

class ShopCategoryRepositoryImpl(private val shopConfigRepository: ShopConfigRepository) : ShopCategoryRepository {

    private val TAG = "ShopCategoryRepository"

    override suspend fun getCategories(): List<CategoryEntity> {
        // A null config or a null category list yields an empty list, not null.
        return shopConfigRepository.getShopConfigFromLocal()?.categories ?: emptyList()
    }

    /**
     * The first matching id wins; the result is null if no id matches or the config is null.
     */
    override suspend fun getCategory(id: String): CategoryEntity? =
        shopConfigRepository.getShopConfigFromLocal()?.categories?.find { it.id == id }

}
