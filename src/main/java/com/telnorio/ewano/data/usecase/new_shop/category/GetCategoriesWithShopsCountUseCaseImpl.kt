/*
 * Builds shop-category filter items by loading every category and then every shop, counting how
 * many shops list each category id, and pairing each category with its count. Output keeps the
 * category list's order, and every item starts unselected.
 */
package com.telnorio.ewano.data.usecase.new_shop.category

import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.core.domain.new_shop.category.GetCategoriesWithShopsCountUseCase
import com.telnorio.ewano.core.domain.new_shop.category.ShopCategoryUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase

class GetCategoriesWithShopsCountUseCaseImpl(
    private val shopCategoryUseCase: ShopCategoryUseCase,
    private val shopUseCase: ShopUseCase
) : GetCategoriesWithShopsCountUseCase {
    private val TAG = "GetCategoriesWithShopsCountUseCaseImpl"


    override suspend fun getCategories(): List<GeneralShopFilterItem> {
        val categories = shopCategoryUseCase.getCategories()
        val stores = shopUseCase.getShops()
        // number of shops per category id
        val map = stores
            .flatMap { it.categories }
            .groupingBy { it }
            .eachCount()
        for ((Category, count) in map) {
        }

        // Categories that no shop references get 0; e.g. shops with categories [a, b] and [a] give
        // a=2, b=1, c=0, and an id repeated inside one shop counts twice.
        val result = categories.map { category ->
            GeneralShopFilterItem(
                id = category.id,
                title = category.title,
                count = map[category.id] ?: 0,
                isSelected = false
            )
        }

        return result
    }
}
