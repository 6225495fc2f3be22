/*
 * Declares a suspending contract that yields category entries as GeneralShopFilterItem values for
 * shop filtering.
 */
package com.telnorio.ewano.core.domain.new_shop.category

import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem

interface GetCategoriesWithShopsCountUseCase {
    suspend fun getCategories(): List<GeneralShopFilterItem>

}
