/*
 * Resolves shop categories from the cached local shop config: either the home screen's category
 * list in the order its section defines, or all categories whose status is active.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase
import com.telnorio.ewano.core.domain.shop.GetShopCategoryUseCase

class GetShopCategoryUseCaseImpl(
    private val getLocalShopConfigUseCase: GetLocalShopConfigUseCase
) : GetShopCategoryUseCase {
    private val TAG = "GetShopCategoryUseCaseImpl"

    override fun invoke(): List<CategoryEntity> {
        val shopConfig = getLocalShopConfigUseCase.get() ?: return emptyList()
        // Only the first section typed CATEGORY sets the ids and their order; ids with no matching
        // category are dropped, so ids [c3, x, c1] give [c3, c1].
        val sortedIds = shopConfig.shopHome.sections
            .firstOrNull { it.type == "CATEGORY" }
            ?.list ?: emptyList()
        val allCategories = shopConfig.categories
        val idTOCat= allCategories.associateBy { it.id }
        return sortedIds.mapNotNull { id -> idTOCat[id] }
    }

    /**
     * دریافت لیست تمام دسته‌بندی‌هایی که status آن‌ها active است
     */
    override fun getAllActiveCategories(): List<CategoryEntity> {
        val shopConfig = getLocalShopConfigUseCase.get()
        val allCategories = shopConfig?.categories ?: return emptyList()

        // Compares status with exact, case-sensitive equality, so only "ACTIVE" passes.
        return allCategories.filter { it.status == "ACTIVE" }
    }
}
