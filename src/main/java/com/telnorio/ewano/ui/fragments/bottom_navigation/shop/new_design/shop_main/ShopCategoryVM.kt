/*
 * Holds the category list for ShopCategoryFragment: categories is the writable flow the fragment
 * fills, and categoriesState is its read-only view that the fragment collects; it stays empty
 * until filled.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.shop.GetShopCategoryUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity

class ShopCategoryVM(
    val getShopCategoryUseCase: GetShopCategoryUseCase,
) : ViewModel() {

    val categories = MutableStateFlow<List<CategoryEntity>>(emptyList())
    val categoriesState = categories.asStateFlow()

}
